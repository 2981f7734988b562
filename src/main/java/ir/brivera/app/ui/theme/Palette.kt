package ir.brivera.app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * A color palette: an id, a display name and a mood label, a set of given
 * color roles, and further roles derived from those by blending.
 */
data class Palette(
    val id: String,
    val name: String,
    /** Short mood label of the palette. */
    val mood: String,
    val background: Color,
    val surface: Color,
    val primary: Color,
    val primaryStart: Color,
    val accent: Color,
    /** Text ON the accent fill. */
    val onAccent: Color,

    /** Readable-on-hero, dimmer. */
    val heroMuted: Color,

    /** A fill that reads as the family without disturbing the surface. */
    val soft: Color,

    /** Interactive strong tone: icons, chevrons. */
    val icon: Color,
    /** Primary text. */
    val text: Color,
    /** Secondary text. */
    val muted: Color,
    val border: Color,

    /** Text-weight link tone. */
    val link: Color,
    /** A chip tone. */
    val neutralChip: Color,
    /** Secondary readable tone on the hero. */
    val heroSecondary: Color,
    /** Border tone on the hero. */
    val heroBorder: Color,
) {
    /** [primary] darkened toward black. */
    val primaryDeep: Color = lerp(primary, Color.Black, 0.18f)

    /** Body copy, between `text` and `muted`. */
    val body: Color = lerp(text, muted, 0.35f)

    /** Halfway between `border` and `surface`. */
    val lineSoft: Color = lerp(border, surface, 0.5f)

    /** `border` nudged toward `text`. */
    val lineStrong: Color = lerp(border, text, 0.12f)

    /** Pressed icon/label tone. */
    val iconPressed: Color = lerp(icon, Color.Black, 0.12f)

    /** A disabled surface. */
    val disabled: Color = lineStrong
    /**
     * Disabled tokens reuse other roles. The fill is lineStrong (border moved 12% toward text) and
     * the label is muted, so they follow the palette with no constructor values of their own.
     */
    val onDisabled: Color = muted

    /** Field outline. */
    val placeholder: Color = border
    /**
     * The fraction is the weight of muted: 0.35 gives 65% border and 35% muted, the same mix body
     * uses. Derived fields are computed once at construction and sit outside equals and hashCode.
     * copy() recomputes them from the new roles.
     */
    val dashed: Color = lerp(border, muted, 0.35f)

    /** A surface one step off the default, halfway toward `background`. */
    val surfaceAlt: Color = lerp(surface, background, 0.5f)

    /** Decorative swatch for the picker. */
    val swatch: List<Color> get() = listOf(primary, accent, background)
}
