/*
 * Maps AppColors onto a Material3 light color scheme and wraps content in MaterialTheme with
 * AppTypography, forced right-to-left layout and ink as the default content color. appColorScheme
 * reads AppColors values each time AppTheme runs.
 */
package ir.brivera.app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/** نگاشت رنگ‌های [AppColors] به `ColorScheme` متریال؛ نقش‌های ذکرنشده پیش‌فرض متریال می‌مانند. */
private fun appColorScheme(): ColorScheme {
    // The on-colors for primary, secondary and error stay White whatever the palette. Every
    // surfaceContainer level except Highest resolves to surface, so container elevation levels
    // look identical; Highest uses lineSoft.
    return lightColorScheme(
        primary = AppColors.brand, onPrimary = Color.White, primaryContainer = AppColors.accentSoft,
        onPrimaryContainer = AppColors.accent, secondary = AppColors.brand,
        onSecondary = Color.White, background = AppColors.background, onBackground = AppColors.ink,
        surface = AppColors.surface, onSurface = AppColors.ink, surfaceVariant = AppColors.lineSoft,
        onSurfaceVariant = AppColors.muted, error = AppColors.fail, onError = Color.White,
        errorContainer = AppColors.failSoft, onErrorContainer = AppColors.fail, outline = AppColors.lineStrong,
        outlineVariant = AppColors.line, scrim = AppColors.brandDeep,
        surfaceContainer = AppColors.surface, surfaceContainerHigh = AppColors.surface,
        surfaceContainerHighest = AppColors.lineSoft,
        surfaceContainerLow = AppColors.surface, surfaceContainerLowest = AppColors.surface,
    )
}

/**
 * Theme ریشهٔ اپ: تایپوگرافی وزیرمتن، رنگ‌های [AppColors] و
 * CompositionLocalProvider برای چیدمان راست‌به‌چپ فارسی.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // The scheme is rebuilt on every call rather than cached.
    MaterialTheme(
        colorScheme = appColorScheme(),
        typography = AppTypography,
    ) {
        // Providing Rtl here mirrors all layouts regardless of the device locale, and ink becomes
        // the content color for anything that doesn't set its own.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            // رنگ پیش‌فرض متن در کل درخت اعمال می‌شود
            LocalContentColor provides AppColors.ink,
        ) { content() }
    }
}
