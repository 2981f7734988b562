package ir.brivera.app.core.text

/**
 * Puts a left-to-right mark before a degree sign that is followed by a Latin
 * letter, so the sign stays with its unit in right-to-left text.
 */
fun String.keepUnitsTogether(): String = if ('\u00B0' in this) {
    // The lookahead leaves the letter unmatched, so "25°C" only gains a mark before "°".
    DEGREE_BEFORE_LATIN.replace(this, "$LEFT_TO_RIGHT_MARK°")
} else {
    this
}

private const val LEFT_TO_RIGHT_MARK = "\u200E"
private val DEGREE_BEFORE_LATIN = Regex("°(?=[A-Za-z])")
