/*
 * Builds a fixed catalogue of seven color palettes from hex strings and resolves a palette by its
 * id. Each palette goes through palette(), which turns sixteen hex strings into Colors and passes
 * them, after id, name and mood, in the positional order the Palette constructor takes. all fixes
 * the lookup order, and byId searches it, falling back to navy.
 */
package ir.brivera.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * کاتالوگ پالت‌های رنگی اپ؛ هر پالت با [Palette.id] خود یافته می‌شود
 * و شناسهٔ ناشناخته به پالت پیش‌فرض می‌رسد.
 */
object Palettes {

    /**
     * Strips an optional leading '#', parses the rest as a base-16 Long and ORs in full alpha, so
     * "#192F50" becomes 0xFF192F50. Any non-hex text throws NumberFormatException while the object
     * initialises.
     */
    private fun hexToColor(hex: String): Color =
        Color(hex.removePrefix("#").toLong(16) or 0xFF000000L)

    /**
     * Every argument is a String passed by position, so swapping two hex values compiles but
     * silently swaps their color roles.
     */
    private fun palette(
        id: String, name: String, mood: String,
        bg: String, surface: String, primary: String, primaryStart: String, accent: String,
        onAccent: String, heroMuted: String, soft: String, icon: String,
        text: String, muted: String, border: String, link: String, neutralChip: String,
        heroSecondary: String, heroBorder: String,
    ): Palette = Palette(
        id, name, mood,
        hexToColor(bg),
        hexToColor(surface),
        hexToColor(primary),
        hexToColor(primaryStart),
        hexToColor(accent),
        hexToColor(onAccent),
        hexToColor(heroMuted),
        hexToColor(soft),
        hexToColor(icon),
        hexToColor(text),
        hexToColor(muted),
        hexToColor(border),
        hexToColor(link),
        hexToColor(neutralChip),
        hexToColor(heroSecondary),
        hexToColor(heroBorder),
    )

    /**
     * The first three strings are the id used by byId, the display name and a mood description.
     * The remaining sixteen follow the parameter order of palette(), from bg to heroBorder.
     */
    val navy = palette(
        "navy", "سرمه‌ای و آبی", "رسمی، شفاف و قابل‌اتکا",
        "#F2F4F7", "#FFFFFF", "#192F50", "#253F62", "#BEDCF8",
        "#193A5B", "#D5DFED", "#E7EFF8", "#3E6188",
        "#263243", "#5D6A7B", "#E2E7EF", "#375E8D", "#EDF0F5",
        "#354C6B", "#6A7E98",
    )

    val petrol = palette(
        "petrol", "نفتی و نعناعی", "آرام، امروزی و متعادل",
        "#F2F5F3", "#FFFFFF", "#123F40", "#1B5151", "#B6E5D3",
        "#123A32", "#D1E2DF", "#E4F0E9", "#2F6151",
        "#243330", "#5D6A64", "#E4EAE5", "#2D6554", "#EDF0EA",
        "#335B58", "#64817B",
    )

    val plum = palette(
        "plum", "بنفش و یاسی", "متمایز، لطیف و معاصر",
        "#F5F3F7", "#FFFFFF", "#3C2B53", "#523D6A", "#DECDF4",
        "#3E2956", "#E6DBEF", "#EFE8F7", "#715389",
        "#342B3E", "#706378", "#EAE4EF", "#71518B", "#F0ECF3",
        "#5C496F", "#8E7A9F",
    )

    val olive = palette(
        "olive", "زیتونی و پسته‌ای", "طبیعی، آرام و گرم",
        "#F5F5EF", "#FFFFFF", "#343F2D", "#49523A", "#D8E1B4",
        "#35402A", "#E2E7D7", "#EEF1E1", "#616D3B",
        "#31372C", "#656C5A", "#E7EADF", "#5C6A34", "#EEEFE7",
        "#515B45", "#869074",
    )

    val berry = palette(
        "berry", "زرشکی و صورتی", "گرم، صمیمی و متفاوت",
        "#F8F3F3", "#FFFFFF", "#572D3B", "#6C3B49", "#F1CDD2",
        "#572D3B", "#EFDBE1", "#F6E9EC", "#925266",
        "#3E2E34", "#75616A", "#EEE4E7", "#8B4B60", "#F2ECEE",
        "#754A56", "#AA7D8A",
    )

    val graphite = palette(
        "graphite", "گرافیتی و نارنجی", "خنثی، پرانرژی و واضح",
        "#F4F4F3", "#FFFFFF", "#292D30", "#3A3F43", "#FFBD89",
        "#442C1A", "#DFE2E3", "#FFF0E3", "#96582F",
        "#2F3437", "#626A6E", "#E5E7E6", "#965027", "#EEEFEF",
        "#474C50", "#7A8185",
    )

    val coffee = palette(
        "coffee", "قهوه‌ای و کرم", "گرم، مثل پنل وب مدام",
        "#F5F2EC", "#FFFFFF", "#412402", "#633806", "#FAC775",
        "#2E1901", "#D8C7AE", "#FAEEDA", "#854F0B",
        "#2C2C2A", "#6B6A64", "#E7E1D6", "#854F0B", "#F0ECE4",
        "#5A3A14", "#8E6B3E",
    )

    /**
     * byId uses firstOrNull over this list, so if two palettes ever shared an id, the earlier one
     * would win.
     */
    val all: List<Palette> = listOf(navy, petrol, plum, olive, berry, graphite, coffee)

    /**
     * Declared after navy, so navy is already initialised when this runs; pointing it at a val
     * declared below would read null during object initialisation.
     */
    val default: Palette = navy

    /**
     * byId("olive") returns olive, while a null or unlisted id such as "teal" matches nothing and
     * returns navy, so callers always get a Palette.
     */
    fun byId(id: String?): Palette = all.firstOrNull { it.id == id } ?: default
}
