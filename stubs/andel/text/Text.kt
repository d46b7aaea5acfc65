// Stand-in for the host's text model: an immutable string.
package andel.text

import andel.operation.Operation

class Text(private val chars: String) {
  fun charsCount(): Long = chars.length.toLong()

  fun deleteOperation(from: Long, to: Long) = Operation(from, to, "")

  override fun toString() = chars
}

data class TextRange(val start: Long, val end: Long)
