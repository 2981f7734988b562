/*
 * Keeps one reusable composable lambda that draws a muted 20 dp forward arrow.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors

internal object ComposableSingletonsResellerDashboardScreen {
    /**
     * The RowScope receiver lets it fill a slot that expects Row content; the icon has no content
     * description.
     */
    internal val forwardArrow: @Composable RowScope.() -> Unit = {
        Icon(AppIcons.Forward, null, Modifier.size(20.dp), tint = AppColors.muted)
    }
}
