/*
 * Exposes a fixed set of vector icons as lazily built `ImageVector` properties on one object. Each
 * property's initializer passes SVG path-data strings to one of two private builders: `stroke`
 * outlines them, and `fill` paints them solid. The `circle` helper only produces path-data text
 * that is passed to those builders. Nothing is built until a property is first read. Kotlin's
 * default `lazy` is synchronized, so concurrent first reads still build the icon once and share
 * it.
 */
package ir.brivera.app.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * Line-icon set on a 24×24 grid.
 * Each icon is built once as an [ImageVector] and cached lazily.
 */
object AppIcons {

    /**
     * Viewport and size are both 24, so one path unit equals one dp. `width` comes after the
     * vararg, so callers must name it, as in `width = 2.2f`. When it is omitted, the stroke is 1.8
     * units wide.
     */
    private fun stroke(name: String, vararg paths: String, width: Float = 1.8f): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
            // Each string becomes its own black path with the same stroke settings. A single
            // string may still hold several subpaths, each starting with its own `M`.
            for (d in paths) {
                // Round caps are what make the tiny `v0.3` segments used below visible as dots.
                // Each end is extended by half the width, so at width 2 a 0.3-unit segment shows
                // as a round mark about 2.3 units across.
                addPath(
                    pathData = addPathNodes(d),
                    stroke = SolidColor(Color.Black),
                    strokeLineWidth = width,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                )
            }
        }.build()

    /**
     * Uses the same 24-unit grid as `stroke`, but paths get a solid fill and no outline. Shapes
     * passed here should therefore be closed regions; the only caller is `More`, which passes
     * circles.
     */
    private fun fill(name: String, vararg paths: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
            for (d in paths) addPath(pathData = addPathNodes(d), fill = SolidColor(Color.Black))
        }.build()

    // Full circle as path data: two half-circle arcs around (cx, cy).
    private fun circle(cx: Float, cy: Float, r: Float) =
        "M${cx - r} ${cy}a$r $r 0 1 0 ${2 * r} 0a$r $r 0 1 0 ${-2 * r} 0"

    /**
     * A 2.2 width thickens this check, like `Close`, `Plus` and `Minus`, over the 1.8 default.
     */
    val Check by lazy { stroke("Check", "M5 12.5l4.5 4.5L19 7.5", width = 2.2f) }
    /**
     * One string with two `M` commands draws both crossing diagonals as a single path.
     */
    val Close by lazy { stroke("Close", "M6 6l12 12M18 6L6 18", width = 2.2f) }
    /**
     * `circle(11f, 11f, 7f)` yields `M4.0 11.0a7.0 7.0 0 1 0 14.0 0a7.0 7.0 0 1 0 -14.0 0`. That
     * is a ring reaching x 4 to 18, and the handle starts at (20,20).
     */
    val Search by lazy { stroke("Search", circle(11f, 11f, 7f), "M20 20l-3.5-3.5") }
    /**
     * Bracket, arrowhead and shaft are separate strings, so each is stroked as its own path.
     */
    val SignOut by lazy { stroke("SignOut", "M9 4H6a2 2 0 0 0-2 2v12a2 2 0 0 0 2 2h3", "M15 16l4-4-4-4", "M19 12H9") }
    val Clock by lazy { stroke("Clock", circle(12f, 12f, 8.5f), "M12 7.5V12l3 2") }
    val User by lazy { stroke("User", circle(12f, 8f, 3.5f), "M5 20c0.8-3.6 3.6-5.5 7-5.5s6.2 1.9 7 5.5") }
    val ChevronUp by lazy { stroke("ChevronUp", "M6 15l6-6 6 6") }
    val ChevronDown by lazy { stroke("ChevronDown", "M6 9l6 6 6-6") }
    val Forward by lazy { stroke("Forward", "M15 6l-6 6 6 6") }
    val Back by lazy { stroke("Back", "M5 12h14", "M13 6l6 6-6 6") }
    /**
     * The outline is closed with `z`, and the pupil circle of radius 3 sits at the centre.
     */
    val Eye by lazy { stroke("Eye", "M2 12s3.6-7 10-7 10 7 10 7-3.6 7-10 7S2 12 2 12z", circle(12f, 12f, 3f)) }
    val EyeOff by lazy {
        // The 3→21 diagonal is drawn first, and the broken eye outline comes after it.
        stroke("EyeOff", "M3 3l18 18", "M10.6 5.1A10.6 10.6 0 0 1 12 5c6.4 0 10 7 10 7a17.6 17.6 0 0 1-3.2 4.1", "M6.5 6.6C3.7 8.4 2 12 2 12s3.6 7 10 7c1.7 0 3.2-0.5 4.5-1.2", "M9.9 9.9a3 3 0 0 0 4.2 4.2")
    }
    /**
     * The two arcs each end at a corner-shaped arrowhead, given as the `M4 4v4.5h4.5` and `M20
     * 20v-4.5h-4.5` strings.
     */
    val Refresh by lazy { stroke("Refresh", "M20 11a8 8 0 0 0-14.5-4.2L4 8.5", "M4 4v4.5h4.5", "M4 13a8 8 0 0 0 14.5 4.2L20 15.5", "M20 20v-4.5h-4.5") }
    /**
     * In both `Alert` and `Info`, the short `v0.3` segment is the dot. It renders round only
     * because of the round caps set in `stroke`.
     */
    val Alert by lazy { stroke("Alert", circle(12f, 12f, 8.5f), "M12 7.5v5.5", "M12 16.2v0.3", width = 2f) }
    val Info by lazy { stroke("Info", circle(12f, 12f, 8.5f), "M12 11v5.5", "M12 7.5v0.3", width = 2f) }
    /**
     * The triangle closes with `z`, so its start corner gets a round join rather than two capped
     * ends.
     */
    val Warning by lazy {
        stroke("Warning", "M12 4l9 16H3z", "M12 10v4.5", "M12 17.3v0.3", width = 2f)
    }

    val Torch by lazy {
        // The body outline closes with `z`, while the rim line and the short inner mark are
        // separate open paths.
        stroke("Torch", "M9 3h6v3.5L13.5 9v9.5A1.5 1.5 0 0 1 12 20a1.5 1.5 0 0 1-1.5-1.5V9L9 6.5z", "M9 6.5h6", "M12 12v2.5")
    }
    val Lock by lazy { stroke("Lock", "M7 10.5h10a2 2 0 0 1 2 2V18a2 2 0 0 1-2 2H7a2 2 0 0 1-2-2v-5.5a2 2 0 0 1 2-2z", "M8 10.5V8a4 4 0 0 1 8 0v2.5") }
    val Inbox by lazy { stroke("Inbox", "M4 13l2.5-7h11L20 13v5a1.5 1.5 0 0 1-1.5 1.5h-13A1.5 1.5 0 0 1 4 18z", "M4 13h4.5l1 2h5l1-2H20") }
    val QrScan by lazy {
        // Nine paths make up this icon: four corner brackets and five small squares or corners. A
        // thinner 1.7 width keeps the small squares from merging.
        stroke("QrScan", "M4 8V5.5A1.5 1.5 0 0 1 5.5 4H8", "M16 4h2.5A1.5 1.5 0 0 1 20 5.5V8",
            "M20 16v2.5a1.5 1.5 0 0 1-1.5 1.5H16", "M8 20H5.5A1.5 1.5 0 0 1 4 18.5V16",
            "M8 8h3v3H8z", "M13 8h3v3h-3z", "M8 13h3v3H8z", "M13 13h1.5v1.5H13z", "M14.5 14.5H16V16",
            width = 1.7f)
    }

    val Wallet by lazy { stroke("Wallet", "M4 7.5A2.5 2.5 0 0 1 6.5 5h11A2.5 2.5 0 0 1 20 7.5v9a2.5 2.5 0 0 1-2.5 2.5h-11A2.5 2.5 0 0 1 4 16.5z", "M4 10h16", "M15 14.5h2") }
    val Cup by lazy { stroke("Cup", "M5 9h11v6a4 4 0 0 1-4 4H9a4 4 0 0 1-4-4z", "M16 10.5h1.5a2.5 2.5 0 0 1 0 5H16", "M8.5 4.5c0 1.2 1 1.3 1 2.5", "M12 4.5c0 1.2 1 1.3 1 2.5") }
    val Receipt by lazy { stroke("Receipt", "M6 3.5h12v17l-2-1.5-2 1.5-2-1.5-2 1.5-2-1.5-2 1.5z", "M9 8h6", "M9 11.5h6", "M9 15h4") }
    val Card by lazy { stroke("Card", "M3 8.5A2.5 2.5 0 0 1 5.5 6h13A2.5 2.5 0 0 1 21 8.5v7a2.5 2.5 0 0 1-2.5 2.5h-13A2.5 2.5 0 0 1 3 15.5z", "M3 10.5h18", "M7 14.5h4") }
    val Contactless by lazy {
        stroke("Contactless", "M7 4.5h10a2.5 2.5 0 0 1 2.5 2.5v10a2.5 2.5 0 0 1-2.5 2.5H7A2.5 2.5 0 0 1 4.5 17V7A2.5 2.5 0 0 1 7 4.5z",
            "M9.5 10a3.2 3.2 0 0 1 0 4", "M12 8.5a5.2 5.2 0 0 1 0 7", "M14.5 7a7.5 7.5 0 0 1 0 10")
    }
    val Building by lazy { stroke("Building", "M5 20V5.5A1.5 1.5 0 0 1 6.5 4h7A1.5 1.5 0 0 1 15 5.5V20", "M15 9h3.5A1.5 1.5 0 0 1 20 10.5V20", "M3.5 20h17", "M8.5 8h3", "M8.5 11.5h3", "M8.5 15h3") }
    val Megaphone by lazy { stroke("Megaphone", "M4 10v4a1 1 0 0 0 1 1h2l6 3.5v-13L7 9H5a1 1 0 0 0-1 1z", "M16.5 9.5a3.5 3.5 0 0 1 0 5", "M8 15.5l1 4h2.5") }

    val Plus by lazy { stroke("Plus", "M12 5v14", "M5 12h14", width = 2.2f) }
    val Minus by lazy { stroke("Minus", "M5 12h14", width = 2.2f) }
    val Lightning by lazy { stroke("Lightning", "M13 3L5 13.5h6L11 21l8-10.5h-6z") }
    val Home by lazy { stroke("Home", "M4 11l8-7 8 7", "M6 10v9.5h12V10", "M10 19.5v-5h4v5") }
    /**
     * The three filled dots of radius 1.6 at x 6, 12 and 18 leave 2.8 units of gap between
     * neighbours (6 − 1.6 − 1.6).
     */
    val More by lazy { fill("More", circle(6f, 12f, 1.6f), circle(12f, 12f, 1.6f), circle(18f, 12f, 1.6f)) }
    val Edit by lazy { stroke("Edit", "M4 20l4.5-1L19 8.5a2.1 2.1 0 0 0-3-3L5.5 16z", "M13.5 8l3 3") }
    val Globe by lazy { stroke("Globe", circle(12f, 12f, 8.5f), "M3.5 12h17", "M12 3.5c3 3 3 14 0 17", "M12 3.5c-3 3-3 14 0 17") }
    val Download by lazy { stroke("Download", "M12 4v11", "M7.5 10.5L12 15l4.5-4.5", "M5 19h14") }
    val Keyboard by lazy {
        stroke("Keyboard", "M4 7.5A1.5 1.5 0 0 1 5.5 6h13A1.5 1.5 0 0 1 20 7.5v9a1.5 1.5 0 0 1-1.5 1.5h-13A1.5 1.5 0 0 1 4 16.5z",
            "M7.5 9.5v0.3", "M11 9.5v0.3", "M14.5 9.5v0.3", "M7.5 12.5v0.3", "M11 12.5v0.3", "M14.5 12.5v0.3",
            "M8 15.5h8", width = 2f)
    }
    /**
     * The two bow loops each start and end at (12,10) and close with `z`. They mirror each other
     * about x 12.
     */
    val Gift by lazy { stroke("Gift", "M4 10h16v3H4z", "M5 13v7h14v-7", "M12 10v10", "M12 10c-2-3-5-3-5-1s3 1 5 1z", "M12 10c2-3 5-3 5-1s-3 1-5 1z") }
    val Briefcase by lazy { stroke("Briefcase", "M4 9.5A2 2 0 0 1 6 7.5h12a2 2 0 0 1 2 2V18a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2z", "M9 7.5V6a2 2 0 0 1 2-2h2a2 2 0 0 1 2 2v1.5", "M4 13h16") }
    val Bank by lazy { stroke("Bank", "M3 10l9-5 9 5", "M5 10v8", "M9.5 10v8", "M14.5 10v8", "M19 10v8", "M3.5 20h17") }
    val CheckCircle by lazy { stroke("CheckCircle", circle(12f, 12f, 8.5f), "M8.5 12.5l2.5 2.5 4.5-5") }
    val ExternalLink by lazy { stroke("ExternalLink", "M14 4h6v6", "M20 4l-9 9", "M18 14v4.5A1.5 1.5 0 0 1 16.5 20h-11A1.5 1.5 0 0 1 4 18.5v-11A1.5 1.5 0 0 1 5.5 6H10") }
    val Cash by lazy { stroke("Cash", "M3 8.5A1.5 1.5 0 0 1 4.5 7h15A1.5 1.5 0 0 1 21 8.5v7a1.5 1.5 0 0 1-1.5 1.5h-15A1.5 1.5 0 0 1 3 15.5z", circle(12f, 12f, 2.5f), "M6.5 12v0.3", "M17.5 12v0.3") }
    val Shield by lazy { stroke("Shield", "M12 3.5l7 3v5.5c0 4-3 7.5-7 8.5-4-1-7-4.5-7-8.5V6.5z", "M9.5 12l2 2 3.5-3.5") }
    val Phone by lazy { stroke("Phone", "M6.5 4h3l1.5 4-2 1.5a10 10 0 0 0 5.5 5.5L16 13l4 1.5v3a2 2 0 0 1-2 2A14 14 0 0 1 4.5 6a2 2 0 0 1 2-2z") }
    /**
     * A single string chains three relative arcs of radius 2.5 to draw the scalloped awning edge
     * across x 4 to 19.
     */
    val Store by lazy { stroke("Store", "M4 10l1.5-5h13L20 10", "M4 10a2.5 2.5 0 0 0 5 0 2.5 2.5 0 0 0 5 0 2.5 2.5 0 0 0 5 0", "M5.5 12.5V20h13v-7.5", "M10 20v-4.5h4V20") }
    /**
     * Two circles of radius 3 and 2.5 form the heads, and each is followed by its own shoulder
     * curve.
     */
    val People by lazy { stroke("People", circle(9f, 8f, 3f), "M3.5 19c0.6-3 2.8-4.6 5.5-4.6s4.9 1.6 5.5 4.6", circle(16.5f, 9f, 2.5f), "M15.5 14.6c2.6 0.1 4.4 1.6 5 4.4") }
    val Document by lazy { stroke("Document", "M7 3.5h7l4 4V20H7z", "M14 3.5V8h4", "M9.5 12h5", "M9.5 15.5h5") }
    val Stop by lazy { stroke("Stop", circle(12f, 12f, 8.5f), "M9.5 9.5h5v5h-5z") }
    val Calendar by lazy { stroke("Calendar", "M4.5 6.5A1.5 1.5 0 0 1 6 5h12a1.5 1.5 0 0 1 1.5 1.5V18A1.5 1.5 0 0 1 18 19.5H6A1.5 1.5 0 0 1 4.5 18z", "M4.5 10h15", "M8.5 3.5v3", "M15.5 3.5v3") }
    val Send by lazy { stroke("Send", "M4 12l16-7-5 15-3-6z", "M12 14l8-9") }
    val Trophy by lazy { stroke("Trophy", "M8 4h8v5a4 4 0 0 1-8 0z", "M8 6H5.5v1a3 3 0 0 0 2.5 3", "M16 6h2.5v1a3 3 0 0 1-2.5 3", "M12 13v3", "M9 20h6", "M10 16h4v4") }
    val Wifi by lazy { stroke("Wifi", "M2.5 9a14 14 0 0 1 19 0", "M5.5 12.5a9.5 9.5 0 0 1 13 0", "M8.5 16a5 5 0 0 1 7 0", "M12 19.2v0.3", width = 2f) }
    /**
     * The four `Wifi` strings are repeated verbatim after the slash, so a change to the wave
     * shapes must be made in both icons.
     */
    val WifiOff by lazy { stroke("WifiOff", "M3 3l18 18", "M2.5 9a14 14 0 0 1 19 0", "M5.5 12.5a9.5 9.5 0 0 1 13 0", "M8.5 16a5 5 0 0 1 7 0", "M12 19.2v0.3", width = 2f) }
    /**
     * `.6` and `-.6` are valid SVG number forms and are parsed as 0.6 and −0.6. The four `v0.3`
     * segments render as paint dots.
     */
    val Palette by lazy { stroke("Palette", "M12 3.5a8.5 8.5 0 1 0 0 17h1.2a1.8 1.8 0 0 0 1.3-3l-.6-.7a1.8 1.8 0 0 1 1.3-3h2.3a3 3 0 0 0 3-3A8.5 8.5 0 0 0 12 3.5z", "M7.5 10.5v0.3", "M10.5 7.5v0.3", "M14.5 7.5v0.3", "M17 10.5v0.3", width = 2f) }
}
