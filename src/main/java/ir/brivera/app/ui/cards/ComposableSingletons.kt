package ir.brivera.app.ui.cards

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.brivera.app.R
import ir.brivera.app.ui.components.IntroText

/**
 * Holds a composable lambda in an object, so it is created once and shared.
 */
object ComposableSingletons {
    /** Subtitle item shown at the top of the cards list. */
    val subtitleItem: @Composable LazyItemScope.() -> Unit = @Composable {
        IntroText(text = stringResource(R.string.cards_subtitle))
    }
}
