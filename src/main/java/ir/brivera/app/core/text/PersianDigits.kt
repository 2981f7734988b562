package ir.brivera.app.core.text

/** Converts ASCII and Arabic-Indic digits to Persian digits for display. */
fun String.toPersianDigits(): String {
    // Strings with no digit to convert are returned as the same instance.
    if (none { it in '0'..'9' || it in '٠'..'٩' }) return this

    return buildString(length) {
        for (character in this@toPersianDigits) {
            val code = character.code
            // Both offsets land on U+06F0 for zero: 48 + 1728 and 0x0660 + 144 both equal 1776.
            append(
                when (code) {
                    in 48..57 -> (code + 1728).toChar()   // ASCII digit -> ۰..۹
                    in 0x0660..0x0669 -> (code + 144).toChar()   // Arabic digit -> extended Persian digit
                    else -> character
                },
            )
        }
    }
}

/**
 * Like [toPersianDigits], but also turns a dot between two digits into the
 * Persian decimal separator.
 */
fun String.toPersianNumbers(): String {
    val localized = buildString(length) {
        for ((index, character) in this@toPersianNumbers.withIndex()) {
            append(
                when {
                    character != '.' -> character
                    // A dot becomes the decimal separator only with a digit on both sides, so
                    // "1.5" changes but "v." or a leading ".5" does not.
                    this@toPersianNumbers.getOrNull(index - 1)?.isAnyDigit() != true -> character
                    this@toPersianNumbers.getOrNull(index + 1)?.isAnyDigit() != true -> character
                    else -> PERSIAN_DECIMAL
                },
            )
        }
    }
    // Digits are converted after the dots are decided, which is why isAnyDigit accepts every digit
    // set.
    return localized.toPersianDigits()
}

/** Converts Persian/Arabic-Indic digits to ASCII for parsing. */
fun String.toLatinDigits(): String {
    if (none { it.isPersianDigit() || it.isArabicDigit() }) return this

    return buildString(length) {
        for (character in this@toLatinDigits) {
            val code = character.code
            append(
                when {
                    character.isPersianDigit() -> (code - 1728).toChar()
                    // 0x0660 is 1632, and 1632 - 1584 = 48, ASCII '0'.
                    character.isArabicDigit() -> (code - 1584).toChar()
                    else -> character
                },
            )
        }
    }
}

private const val PERSIAN_ZERO = '\u06F0'
private const val ARABIC_ZERO = '\u0660'
private const val PERSIAN_DECIMAL = '\u066B'

private fun Char.isPersianDigit(): Boolean = this in PERSIAN_ZERO..'\u06F9'

private fun Char.isArabicDigit(): Boolean = this in ARABIC_ZERO..'\u0669'

private fun Char.isAnyDigit(): Boolean = this in '0'..'9' || isPersianDigit() || isArabicDigit()

/** Formats a number with Persian digits, without grouping. */
fun Int.toPersian(): String = toString().toPersianDigits()

fun Long.toPersian(): String = toString().toPersianDigits()
