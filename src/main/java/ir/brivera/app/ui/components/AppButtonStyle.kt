/*
 * Maps each button style to its fill, content and border colors, each chosen by an exhaustive when
 * over the seven styles.
 */
package ir.brivera.app.ui.components

import androidx.compose.ui.graphics.Color
import ir.brivera.app.ui.theme.AppColors

/** سبک‌های دکمه: رنگ زمینه، رنگ محتوا و رنگ مرز هر سبک. */
enum class AppButtonStyle {
    Primary, Dark, Soft, Crema, Outlined, Danger, DangerFilled;

    val container: Color
        get() = when (this) {
            Primary -> AppColors.brand
            Dark -> AppColors.brandDeep
            Soft -> AppColors.cremaSoft
            Crema -> AppColors.crema
            // Outlined and Danger share the surface fill, so only their content color and border
            // set them apart.
            Outlined, Danger -> AppColors.surface
            DangerFilled -> AppColors.fail
        }
    val content: Color
        get() = when (this) {
            Primary, Dark, DangerFilled -> Color.White
            Soft -> AppColors.accent
            Crema -> AppColors.onCrema
            Outlined -> AppColors.ink
            Danger -> AppColors.fail
        }
    /**
     * Null for five of the seven styles; only Outlined and Danger draw a lineStrong border.
     */
    val border: Color?
        get() = when (this) {
            Outlined, Danger -> AppColors.lineStrong
            else -> null
        }
}
