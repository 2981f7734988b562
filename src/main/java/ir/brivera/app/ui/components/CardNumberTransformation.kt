/*
 * Shows the typed digits in space-separated groups of four while the stored text stays unspaced,
 * and moves the cursor across the inserted spaces.
 */
package ir.brivera.app.ui.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** قالب‌بندی‌ی رقم‌های کارت: گروه‌های ۴ تایی + نگاشت مکان‌نما. */
object CardNumberTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val out = buildString {
            digits.chunked(4).forEachIndexed { i, s -> if (i > 0) append(' '); append(s) }
        }
        val offsetMapping = object : OffsetMapping {
            // For example, offset 5 becomes 5 + 4/4 = 6, just past the first space, while offset 4
            // becomes 4 + 3/4 = 4, before it.
            override fun originalToTransformed(offset: Int): Int = offset + ((offset - 1).coerceAtLeast(0) / 4)
            // Each five shown characters hold one space, so offset 6 maps back to 6 - 1 = 5.
            override fun transformedToOriginal(offset: Int): Int = offset - (offset / 5)
        }
        return TransformedText(AnnotatedString(out), offsetMapping)
    }
}
