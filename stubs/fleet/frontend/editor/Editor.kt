// Stand-in for the host's editor services: text search, and scroll-to-the-end requests (no renderer acts on them).
package fleet.frontend.editor

import andel.text.Text
import com.jetbrains.rhizomedb.Entity
import fleet.common.document.EditorEntity
import fleet.kernel.change

/** A regex search: the callers always ask for one, so the flags are not read. */
class TextSearchQuery(val text: String, vararg flags: Boolean, val maxResults: Int)

/** Hands [onRange] each match from [offset] on, from its start to its end (exclusive). */
fun Text.processOccurrences(query: TextSearchQuery, offset: Long, onRange: (LongRange) -> Unit) {
  if (offset > charsCount()) return
  Regex(query.text).findAll(toString(), offset.toInt()).take(query.maxResults)
    .forEach { onRange(it.range.first.toLong()..it.range.last + 1L) }
}

class ScrollToTheEndOfUpdate(val editorEntity: EditorEntity) : Entity

suspend fun EditorEntity.scrollToTheEndOnUpdate() = change { add(ScrollToTheEndOfUpdate(this@scrollToTheEndOnUpdate)) }
