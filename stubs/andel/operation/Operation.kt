// Stand-in for the host's text operations: one replacement each.
package andel.operation

import andel.text.Text

class Operation(val from: Long, val to: Long, val insert: String) {
  fun apply(text: Text) = Text(text.toString().replaceRange(from.toInt(), to.toInt(), insert))

  companion object {
    /** Inserts [text] at [offset] of a text [length] chars long. */
    fun insertAt(offset: Long, text: String, length: Long) = Operation(offset, offset, text)
  }
}
