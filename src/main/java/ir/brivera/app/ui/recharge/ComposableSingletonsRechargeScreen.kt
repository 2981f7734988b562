package ir.brivera.app.ui.recharge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.brivera.app.R
import ir.brivera.app.ui.components.IntroText
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.icons.AppIcons

/** Fixed list items of the recharge screen: the intro line and the hint about coming back. */
object ComposableSingletonsRechargeScreen {
    /**
     * Kept in an object so every composition reuses this one lambda instance.
     */
    internal val subtitleItem: @Composable LazyItemScope.() -> Unit = {
        IntroText(stringResource(R.string.recharge_subtitle))
    }

    /**
     * Accent tone and info icon set the return hint apart from the plain intro.
     */
    internal val backHintItem: @Composable LazyItemScope.() -> Unit = {
        Notice(stringResource(R.string.recharge_back_hint), icon = AppIcons.Info, tone = PillTone.Accent)
    }
}
