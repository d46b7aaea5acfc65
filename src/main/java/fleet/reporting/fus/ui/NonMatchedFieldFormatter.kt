package fleet.reporting.fus.ui

internal object NonMatchedFieldFormatter : (Map.Entry<String, Any>) -> CharSequence {
    override fun invoke(p1: Map.Entry<String, Any>): CharSequence {
        val (k, v) = p1
        // The value is rendered with toString, so key a with value 1 gives "a": "1".
        return "\"$k\": \"$v\""
    }
}
