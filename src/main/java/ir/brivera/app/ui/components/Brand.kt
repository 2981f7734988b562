package ir.brivera.app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.brivera.app.R
import ir.brivera.app.ui.theme.AppColors

/**
 * لوگوی برنامه از `logo_modaam` با ارتفاع [height]؛ عرض به نسبت [LOGO_ASPECT] است
 * و کل تصویر با [tint] رنگ می‌شود.
 */

private const val LOGO_ASPECT = 0.46018615f // عرض بر ارتفاع لوگو

/**
 * Width follows the height, so 40dp tall gives about 18.4dp wide. Fit keeps the drawable's
 * proportions inside that box, and the tint paints the whole image in one colour.
 */
@Composable
fun ModaamLogo(
    height: Dp,
    modifier: Modifier = Modifier,
    tint: Color = AppColors.ink,
) {
    Image(
        painter = painterResource(R.drawable.logo_modaam),
        contentDescription = null,
        modifier = modifier.size(width = height * LOGO_ASPECT, height = height),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(tint),
    )
}

/** نشان گوشه‌گرد به رنگ برند با لوگوی سفید در مرکز. */
@Composable
fun LogoMark(modifier: Modifier = Modifier, size: Dp = 40.dp, corner: Dp = 12.dp) {
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(corner))
            .background(AppColors.brand),
        contentAlignment = Alignment.Center,
    ) {
        // At the default 40dp size the logo is 24.8dp tall and about 11.4dp wide, centred in the
        // badge.
        ModaamLogo(height = size * 0.62f, tint = Color.White)
    }
}
