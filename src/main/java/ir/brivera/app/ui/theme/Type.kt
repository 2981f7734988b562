package ir.brivera.app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import ir.brivera.app.R

/** خانوادهٔ فونت اصلی: وزیرمتن در چهار وزن. */
val Vazirmatn = FontFamily(
    Font(R.font.vazirmatn_regular, FontWeight.Normal),
    Font(R.font.vazirmatn_medium, FontWeight.Medium),
    Font(R.font.vazirmatn_semibold, FontWeight.SemiBold),
    Font(R.font.vazirmatn_bold, FontWeight.Bold),
)

/**
 * استایل پایه: جهت RTL، بدون فاصلهٔ اضافهٔ فونت پلتفرم، و متن وسط‌چین
 * در ارتفاع خط.
 */
private val Base = TextStyle(
    fontWeight = FontWeight.Normal,
    fontFamily = Vazirmatn,
    textDirection = TextDirection.Rtl,
    platformStyle = PlatformTextStyle(includeFontPadding = false),
    lineHeightStyle = LineHeightStyle(
        // متن در وسط ارتفاع خط و بدون برش فاصلهٔ بالا و پایین
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

/**
 * تابع متمرکز استایل‌سازی متن که اندازه، وزن و ارتفاع خط را در یک جا کنترل می‌کند.
 */
fun appText(size: Int, weight: FontWeight = FontWeight.Normal, lineHeight: TextUnit = (size * 1.55f).sp) =
    Base.copy(fontSize = size.sp, fontWeight = weight, lineHeight = lineHeight)

/**
 * Every style inherits RTL direction, Vazirmatn and no font padding from Base. By default, line
 * height is size × 1.55: bodyLarge is 16 → 24.8sp, and displayLarge is 52 → 80.6sp. headlineLarge
 * matches displaySmall (30, Bold).
 */
val AppTypography = Typography(
    // نمایشی
    displayLarge = appText(52, FontWeight.Bold),
    displayMedium = appText(34, FontWeight.Bold),
    displaySmall = appText(30, FontWeight.Bold),
    // تیترها
    headlineLarge = appText(30, FontWeight.Bold),
    headlineMedium = appText(22, FontWeight.Bold),
    headlineSmall = appText(20, FontWeight.Bold),
    // عنوان‌ها
    titleLarge = appText(18, FontWeight.Bold),
    titleMedium = appText(17, FontWeight.SemiBold),
    titleSmall = appText(15, FontWeight.SemiBold),
    // بدنه
    bodyLarge = appText(16),
    bodyMedium = appText(15),
    bodySmall = appText(13),
    // برچسب‌ها
    labelLarge = appText(16, FontWeight.SemiBold),
    labelMedium = appText(14, FontWeight.Medium),
    labelSmall = appText(12, FontWeight.SemiBold),
)
