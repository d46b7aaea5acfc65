/*
 * Formats a map entry as a quoted pair, so key a with value 1 gives "a": "1".
 */
package fleet.reporting.fus.ui

internal object NonMatchedFieldFormatter : (Map.Entry<String, Any>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, Any>): CharSequence {
        val (k, v) = entry
        return "\"$k\": \"$v\""
    }
}
