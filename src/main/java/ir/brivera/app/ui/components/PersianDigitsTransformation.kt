package ir.brivera.app.ui.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import ir.brivera.app.core.text.toPersianNumbers

/**
 * همان مقدار ذخیره می‌ماند؛ فقط نمایش در فیلد ورودی به ۰–۹ فارسی تبدیل می‌شود.
 */
object PersianDigitsTransformation : VisualTransformation {
    /**
     * Identity mapping holds only while toPersianNumbers yields one character per input character.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(
            text = AnnotatedString(text.text.toPersianNumbers()),
            offsetMapping = OffsetMapping.Identity
        )
    }
}
