/*
 * Shows a white full-screen gate that covers the app during launch, choosing between a waiting
 * view and an error view only by whether an ApiError is passed in. The caller owns the outcome: it
 * decides when the error appears or clears, and what retry and sign-out do, while this code only
 * forwards those two callbacks. The waiting view keeps one local flag, which a one-shot timer
 * sets, so its spinner appears only after that view has stayed on screen for a while.
 */
package ir.brivera.app.ui.launch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.brivera.app.R
import ir.brivera.app.core.network.ApiError
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.ModaamLogo
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText
import kotlinx.coroutines.delay

/**
 * Full-screen launch gate that blocks all input beneath it.
 *
 * First shows the logo only, then surfaces a spinner if loading takes more than 700ms.
 * When [ApiError] is present, the gate shows its message with a retry button and a
 * sign-out button.
 */
private val SPLASH_LOGO_HEIGHT = 154.66667f.dp

/**
 * The spinner flag is remembered inside the null-error branch, so it is dropped whenever an error
 * is shown; after a retry clears the error, the flag starts false again and the delay restarts.
 */
@Composable
fun LaunchOverlay(
    error: ApiError?,
    onRetry: () -> Unit,
    onSignOut: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null indication with its own interaction source means taps are consumed without drawing a
    // ripple across the whole screen.
    Box(
        modifier
            .fillMaxSize()
            .background(Color.White)
            // Swallow taps so nothing beneath the gate is interactive.
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        if (error == null) {
            ModaamLogo(height = SPLASH_LOGO_HEIGHT, modifier = Modifier.align(Alignment.Center))
            // Beyond the threshold, show a spinner
            var showVigour by remember { mutableStateOf(false) }
            // The effect keyed on Unit runs once each time this branch enters composition; if an
            // error arrives or the gate is removed within 700 ms, the coroutine is cancelled and
            // the spinner never shows.
            LaunchedEffect(Unit) { delay(700); showVigour = true }
            if (showVigour) {
                // The offset is half the logo height (about 77.3 dp) plus 56 dp, so the spinner's
                // centre sits about 133.3 dp below screen centre, 56 dp under the logo's bottom
                // edge.
                CircularProgressIndicator(
                    color = AppColors.ink,
                    strokeWidth = 2.5.dp,
                    trackColor = AppColors.line,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(y = SPLASH_LOGO_HEIGHT / 2 + 56.dp)
                        .size(26.dp),
                )
            }
        } else {
            // Error state: brand + retry card + sign-out escape hatch.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(24.dp)
                    .widthIn(max = 380.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                ModaamLogo(height = 96.dp)
                // Column spacing is added on both sides of each Spacer, so the gap below the logo
                // is 8 + 20 + 8 = 36 dp.
                Spacer(Modifier.height(20.dp))
                Text(
                    stringResource(R.string.launch_unavailable_title),
                    style = appText(20, FontWeight.Bold),
                    color = AppColors.ink,
                    textAlign = TextAlign.Center,
                )
                Text(
                    error.message,
                    style = appText(15),
                    color = AppColors.muted,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(16.dp))
                // Both buttons fill the 380 dp-capped column width, with retry filled and sign-out
                // outlined beneath it.
                AppButton(
                    stringResource(R.string.action_retry),
                    onRetry,
                    Modifier.fillMaxWidth(),
                )
                AppButton(
                    stringResource(R.string.action_sign_out),
                    onSignOut,
                    Modifier.fillMaxWidth(),
                    style = AppButtonStyle.Outlined,
                )
            }
        }
    }
}
