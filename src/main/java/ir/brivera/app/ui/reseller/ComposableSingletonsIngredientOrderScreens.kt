/*
 * Holds one reusable composable lambda that draws a small, muted search icon at 18 dp.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors

internal object ComposableSingletonsIngredientOrderScreens {
    /**
     * A null content description marks the icon as decorative for accessibility services.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(AppIcons.Search, null, Modifier.size(18.dp), tint = AppColors.muted)
    }
}
