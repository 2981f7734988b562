/*
 * Holds two reusable composable lambdas: a Row-scoped one that draws the Chevron, and one that
 * shows the currency label in muted size-14 text.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.brivera.app.R
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

internal object ComposableSingletonsStationScreens {
    internal val chevron: @Composable RowScope.() -> Unit = {
        Chevron()
    }

    internal val currencyLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.currency), color = AppColors.muted, style = appText(14))
    }
}
