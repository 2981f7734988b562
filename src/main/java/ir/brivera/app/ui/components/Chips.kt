/*
 * Draws small rounded status pills and round verdict badges, both coloured from a PillTone's
 * container and content colours. AppPill lays out an optional dot, an optional icon and a one-line
 * label inside a capsule. VerdictBadge picks an icon from the tone and centres it in a filled
 * circle.
 */
package ir.brivera.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.appText

/**
 * The height defaults to 26dp, and fontSize is a plain Int that is passed straight to appText.
 */
@Composable
fun AppPill(
    text: String,
    tone: PillTone,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    dot: Color? = null,
    height: Dp = 26.dp,
    fontSize: Int = 12,
) {
    // The clip comes before the background so the fill takes the capsule shape, and the padding
    // comes after it so the padded area is also filled.
    Row(
        modifier = modifier
            .height(height)
            .clip(CircleShape)
            .background(tone.container)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Children go in the order dot, icon, text, and spacedBy(6.dp) adds gaps only between the
        // children that are actually emitted.
        if (dot != null) {
            Box(Modifier.size(6.dp).clip(CircleShape).background(dot))
        }
        if (icon != null) {
            Icon(icon, null, Modifier.size(14.dp), tint = tone.content)
        }
        // With maxLines = 1, long labels stay on a single line.
        Text(text, color = tone.content, maxLines = 1, style = appText(fontSize, FontWeight.SemiBold))
    }
}

/** Round check / x / clock badge showing the verdict of a tone. */
@Composable
fun VerdictBadge(tone: PillTone, modifier: Modifier = Modifier, size: Dp = 44.dp, iconSize: Dp = 20.dp) {
    // Only Pass and Fail get a check and a close icon, and every other tone falls back to the
    // clock.
    val icon = when (tone) {
        PillTone.Pass -> AppIcons.Check
        PillTone.Fail -> AppIcons.Close
        else -> AppIcons.Clock
    }
    Box(
        modifier = modifier.size(size).clip(CircleShape).background(tone.container),
        contentAlignment = Alignment.Center,
    ) { Icon(icon, null, Modifier.size(iconSize), tint = tone.content) }
}
