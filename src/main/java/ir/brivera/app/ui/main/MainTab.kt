/*
 * Lists the fixed bottom-bar tabs, each with a vector icon and a string resource id for its label.
 */
package ir.brivera.app.ui.main

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import ir.brivera.app.R
import ir.brivera.app.ui.icons.AppIcons

/** مدخل شریط پایین: آیکون و برچسب. */
enum class MainTab(
    val icon: ImageVector,
    @StringRes val label: Int,
) {
    /**
     * Declaration order sets each ordinal, so Home is 0.
     */
    Home(AppIcons.Home, R.string.nav_home),
    Orders(AppIcons.Cup, R.string.nav_orders),
    Wallet(AppIcons.Wallet, R.string.nav_wallet),
    More(AppIcons.More, R.string.nav_more);
}
