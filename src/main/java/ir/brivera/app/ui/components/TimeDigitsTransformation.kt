package ir.brivera.app.ui.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import ir.brivera.app.core.text.toPersianDigits

/**
 * Visual-only, cursor-safe formatting of time digits as `HH:MM`. The underlying state
 * stays the raw digits; once there are more than two, a colon ":" is inserted after the
 * second digit and the result is rendered in Persian digits. The [OffsetMapping] keeps the
 * cursor position correct across the inserted colon.
 */
object TimeDigitsTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        // Two or fewer digits get no colon, so cursor offsets map one to one.
        if (digits.length <= 2) {
            return TransformedText(
                AnnotatedString(digits.toPersianDigits()),
                OffsetMapping.Identity,
            )
        }

        val head = digits.substring(0, 2)
        val tail = digits.substring(2)
        val formatted = "$head:$tail"

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Offsets after the second digit shift past the colon: raw "1230" offset 3 becomes
                // 4 in "12:30".
                return if (offset <= 2) offset else offset + 1
            }

            override fun transformedToOriginal(offset: Int): Int {
                // A cursor just after the colon, transformed offset 3, maps back to raw offset 2.
                return if (offset <= 2) offset else offset - 1
            }
        }

        return TransformedText(
            AnnotatedString(formatted.toPersianDigits()),
            offsetMapping,
        )
    }
}
