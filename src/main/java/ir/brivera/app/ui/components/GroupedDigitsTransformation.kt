package ir.brivera.app.ui.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits

/**
 * نمایش رقم‌ها با جداکنندهٔ هزارگان و ارقام فارسی، بدون تغییر مقدار ورودی.
 */
object GroupedDigitsTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val shown = AppFormat.group(raw)
        // Equal lengths mean no separator was added, so positions map one to one.
        if (shown.length == raw.length) {
            return TransformedText(AnnotatedString(raw.toPersianDigits()), OffsetMapping.Identity)
        }
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // تعداد جداکننده‌هایی که پیش از این موقعیت در رشتهٔ خام قرار می‌گیرند
                var added = 0
                // Counts separators falling before offset, every three digits from the right; the
                // cap skips a separator after the last digit. For "1234567", offset 4 gives 6.
                for (i in 1..offset.coerceAtMost(raw.length - 1)) {
                    if ((raw.length - i) % 3 == 0) added++
                }
                return offset + added
            }

            override fun transformedToOriginal(offset: Int): Int {
                // جدا‌کننده‌های قبل از موقعیت را حذف کن
                val prefix = shown.take(offset.coerceIn(0, shown.length))
                // Raw offset equals the non-separator characters before it.
                return prefix.count { it != '\u066C' }
            }
        }
        return TransformedText(AnnotatedString(shown.toPersianDigits()), offsetMapping)
    }
}
