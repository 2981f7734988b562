/*
 * Placeholder composables for areas with nothing else to show: a spinner that fills its area, and
 * a centred block with an icon badge, a title, an optional message and an optional action. Neither
 * keeps any state; the caller decides which one to show.
 */
package ir.brivera.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** A full-area centred spinner. */
@Composable
fun LoadingState(modifier: Modifier = Modifier) {
    // fillMaxSize lets the spinner centre itself in whatever space the parent gives.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppColors.accent)
    }
}

/** A centred icon badge, title and optional message, with an optional action below. */
@Composable
fun MessageState(
    icon: ImageVector,
    title: String,
    modifier: Modifier = Modifier,
    message: String? = null,
    tint: Color = AppColors.accent,
    tintSoft: Color = AppColors.accentSoft,
    action: (@Composable () -> Unit)? = null,
) {
    // Only the width is filled; the height wraps its content, so the block sits where the parent
    // places it.
    Column(
        modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IconBadge(icon, size = 64.dp, corner = 20.dp, background = tintSoft, tint = tint)
        Text(title, style = appText(17, FontWeight.Bold), color = AppColors.ink, textAlign = TextAlign.Center)
        // spacedBy puts its 10dp gap only between children that are drawn, so a null message or a
        // null action leaves no empty gap.
        if (message != null) Text(message, style = appText(14), color = AppColors.muted, textAlign = TextAlign.Center)
        // The action gets 6dp on top of the 10dp spacing, so it sits 16dp below the text above it.
        if (action != null) Box(Modifier.padding(top = 6.dp)) { action() }
    }
}
