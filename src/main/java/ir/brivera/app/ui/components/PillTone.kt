/*
 * Maps each pill tone to two theme colors: a soft container background and a stronger content
 * color, each chosen by its own exhaustive when over the same five tones.
 */
package ir.brivera.app.ui.components

import androidx.compose.ui.graphics.Color
import ir.brivera.app.ui.theme.AppColors

enum class PillTone {
    Pass, Fail, Warn, Neutral, Accent;

    /**
     * Adding a tone fails to compile until both getters name its colors.
     */
    val container: Color
        get() = when (this) {
            PillTone.Pass -> AppColors.passSoft
            PillTone.Fail -> AppColors.failSoft
            PillTone.Warn -> AppColors.warnSoft
            // Neutral uses line and body colors rather than a soft/strong pair of its own.
            PillTone.Neutral -> AppColors.lineSoft
            PillTone.Accent -> AppColors.accentSoft
        }

    val content: Color
        get() = when (this) {
            PillTone.Pass -> AppColors.pass
            PillTone.Fail -> AppColors.fail
            PillTone.Warn -> AppColors.warn
            PillTone.Neutral -> AppColors.body
            PillTone.Accent -> AppColors.accent
        }
}
