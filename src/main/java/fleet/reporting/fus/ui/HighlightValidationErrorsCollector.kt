/*
 * Tracks successive versions of a text and marks new matches as error and warning intervals on a
 * shared validation markup. Each emission scans from the offset held in the accumulator, collects
 * ranges matching the bad-words pattern and the >>>…<<< pattern, and adds them to the markup
 * inside a kernel change. It then stores the text length, so the next emission starts scanning
 * where this one ended.
 */
package fleet.reporting.fus.ui

import andel.intervals.Interval
import andel.intervals.addAbsent
import andel.text.Text
import andel.text.TextRange

import fleet.frontend.editor.TextSearchQuery
import fleet.frontend.editor.processOccurrences
import fleet.kernel.change
import fleet.util.Random

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import noria.model.editorScheme

internal class HighlightValidationErrorsCollector(
  private val accumulator: Ref.LongRef,
  private val markup: FusValidationMarkup,
) : FlowCollector<Text> {
  override suspend fun emit(text: Text) {
    // Search only the text appended since the previous emission; an empty text restarts from the beginning
    val offset =
      text.takeUnless { it.charsCount() == 0L }?.let { accumulator.element } ?: 0L

    val errorRanges = ArrayList<LongRange>()
    val warningRanges = ArrayList<LongRange>()

    text.processOccurrences(TextSearchQuery(badWordsRegex, true, false, true, maxResults = Int.MAX_VALUE), offset) { range ->
      errorRanges.add(range)
    }

    // Matches a run of characters with no '<' between ">>>" and "<<<"; for example, ">>>foo<<<"
    // matches as one range.
    val warningRegex = ">>>[^<]+<<<"
    text.processOccurrences(TextSearchQuery(warningRegex, true, false, true, maxResults = Int.MAX_VALUE), offset) { range ->
      warningRanges.add(range)
    }

    // Error and warning ranges reach the markup in one change.
    if (errorRanges.isNotEmpty() || warningRanges.isNotEmpty()) {
      change {
        markup.intervals = markup.intervals.addAbsent(errorRanges.map {
          Interval(Random.nextLong(), TextRange(it.first, it.last), false, false, editorScheme.error)
        } + warningRanges.map {
          Interval(Random.nextLong(), TextRange(it.first, it.last), false, false, editorScheme.warning)
        })
      }
    }

    // Saving the full length here is what lets the next emission skip the text already scanned.
    accumulator.element = text.charsCount()
  }
}
