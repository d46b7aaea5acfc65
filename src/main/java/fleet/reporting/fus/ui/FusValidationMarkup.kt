/*
 * Holds the validation highlights as a reassignable interval set and starts highlighting from the
 * editor's text.
 */
package fleet.reporting.fus.ui

import andel.intervals.Intervals

import fleet.common.document.EditorEntity

import kotlin.jvm.internal.Ref

import noria.model.components.editor.MarkupData

/**
 * The highlights of validation problems in the monitor's text.
 */
class FusValidationMarkup {
  var intervals = Intervals<Long, MarkupData>()
}

internal suspend fun highlightValidationErrors(editor: EditorEntity, markup: FusValidationMarkup) {
  // A single LongRef is shared across every text the document emits.
  editor.document.textFlow.collect(HighlightValidationErrorsCollector(Ref.LongRef(), markup))
}
