package ir.brivera.app.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * The token vocabulary the whole app reads.
 *
 * Most tokens are bound to a *role* in the active [Palette], not to a literal
 * hex. Screens keep referencing names like [brand] and [surface]; switching the
 * palette re-points the roles and the change follows everywhere.
 *
 * Status colors are fixed literals and do not follow the active palette.
 */
object AppColors {
    /**
     * Backed by Compose state, so assigning a new palette recomposes every composable that read a
     * getter-based token. Tokens use get() so each read goes through this property rather than
     * caching a color.
     */
    var palette: Palette by mutableStateOf(Palettes.default)

    // ===== Text =====
    val ink:   Color get() = palette.text            // primary text
    val body:  Color get() = palette.body            // body copy
    val muted: Color get() = palette.muted           // secondary text

    // ===== Accent & brand =====
    val brand:       Color get() = palette.primary
    val brandDeep:   Color get() = palette.primaryDeep
    val brandMid:    Color get() = palette.primaryStart
    /**
     * Same role as link below; both follow palette.link.
     */
    val brandLight:  Color get() = palette.link
    val crema:       Color get() = palette.accent
    val onCrema:     Color get() = palette.onAccent
    val cremaSoft:   Color get() = palette.soft
    val cremaMid:    Color get() = palette.heroMuted
    val heroSecondary: Color get() = palette.heroSecondary
    val heroBorder:  Color get() = palette.heroBorder

    // ===== Surfaces =====
    val background: Color get() = palette.background
    val surface:    Color get() = palette.surface
    val surfaceAlt: Color get() = palette.surfaceAlt

    // ===== Lines & fields =====
    val line:       Color get() = palette.border
    val lineSoft:   Color get() = palette.neutralChip
    val lineStrong: Color get() = palette.lineStrong
    val dashed:     Color get() = palette.dashed
    val placeholder: Color get() = palette.placeholder

    // ===== Interactive =====
    val accent:        Color get() = palette.icon
    val accentPressed: Color get() = palette.iconPressed
    /**
     * Same role as cremaSoft; both follow palette.soft.
     */
    val accentSoft:    Color get() = palette.soft
    val link:          Color get() = palette.link

    // ===== Status — palette-independent =====
    val pass:     Color = Color(0xFF1E7B4F)
    val passDeep: Color = Color(0xFF155A3A)
    val passSoft: Color = Color(0xFFE6F4EC)
    val fail:     Color = Color(0xFFB42318)
    val failDeep: Color = Color(0xFF8A1A11)
    val failSoft: Color = Color(0xFFFDECEA)
    val warn:     Color = Color(0xFF7A4E00)
    val warnDot:  Color = Color(0xFFB97700)
    val warnSoft: Color = Color(0xFFFBF0D9)

    // ===== Disabled =====
    val disabled:   Color get() = palette.disabled
    val onDisabled: Color get() = palette.onDisabled

    /**
     * Shares heroMuted with cremaMid.
     */
    val onInkMuted: Color get() = palette.heroMuted
}
