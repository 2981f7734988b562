/*
 * Defines the app's shared confirmation dialog and snackbar host, both drawn with AppColors and
 * appText. AppConfirmDialog renders a title, a message and two equal-width buttons. Its loading
 * flag is the one piece of state that controls behaviour: it blocks window dismissal, disables the
 * dismiss button and is passed to the confirm button. AppSnackbarHost hands a SnackbarHostState to
 * SnackbarHost and draws each snackbar it shows as a dark rounded box holding only the message
 * text.
 */
package ir.brivera.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * Confirmation dialog that locks open while loading: outside taps, back presses and the dismiss
 * button cannot close it, and the confirm button shows its loading state.
 */
@Composable
fun AppConfirmDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    destructive: Boolean = false,
    loading: Boolean = false
) {
    // Window dismiss requests are dropped while loading, so the dialog stays until the caller clears
    // loading or closes it.
    Dialog(
        onDismissRequest = { if (!loading) onDismiss() }
    ) {
        // Width is capped at 460dp but can shrink to fit. With both elevations at zero, the card
        // gets no shadow and no tonal tint, so it shows AppColors.surface exactly.
        Surface(
            modifier = Modifier
                .widthIn(max = 460.dp),
            color = AppColors.surface,
            shape = RoundedCornerShape(24.dp),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            // The 10dp spacedBy sets the gap between title, message and button row.
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = AppColors.ink,
                    style = appText(20, FontWeight.Bold)
                )
                Text(
                    text = message,
                    color = AppColors.body,
                    style = appText(15)
                )
                // The row's 14dp top padding adds to the column's 10dp spacing, leaving 24dp
                // between the message and the buttons.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons use weight 1f, so they split the row equally after the 12dp
                    // gap. The destructive flag only changes this button's style, from Primary to
                    // DangerFilled. No enabled flag is set here; loading is passed straight to
                    // AppButton.
                    AppButton(
                        text = confirmText,
                        onClick = onConfirm,
                        modifier = Modifier.weight(1f),
                        style = if (destructive) AppButtonStyle.DangerFilled else AppButtonStyle.Primary,
                        loading = loading,
                        height = 52.dp,
                        textStyle = appText(16, FontWeight.SemiBold)
                    )
                    // Disabling this button while loading matches the window's onDismissRequest
                    // guard, so neither path can call onDismiss during loading.
                    AppButton(
                        text = dismissText,
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f),
                        enabled = !loading,
                        style = AppButtonStyle.Outlined,
                        height = 52.dp,
                        textStyle = appText(16, FontWeight.SemiBold)
                    )
                }
            }
        }
    }
}

/**
 * Replaces the default snackbar look with a custom one. Only the message is drawn, so an action
 * label or dismiss action in the snackbar data has no visible control.
 */
@Composable
fun AppSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier
) {
    // SnackbarHost calls this lambda for each snackbar that hostState is currently showing.
    SnackbarHost(hostState = hostState, modifier = modifier) { data: SnackbarData ->
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This Surface has no width modifier, so the box wraps its text and sits at the row's
            // start.
            Surface(
                color = AppColors.ink,
                shape = MaterialTheme.shapes.medium
            ) {
                Text(
                    text = data.visuals.message,
                    color = Color.White,
                    style = appText(14, FontWeight.Medium),
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp)
                )
            }
        }
    }
}
