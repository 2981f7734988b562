/*
 * Keeps one snackbar composable as a lambda held in an object, giving a brand-coloured, rounded
 * snackbar that shows only the message text of the SnackbarData it receives.
 */
package ir.brivera.app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * The lambda is built once, when the object is first used. It keeps 16dp of padding outside the
 * snackbar and caps its width at 560dp. No action or dismiss slot is passed, so only
 * visuals.message is drawn.
 */
object ComposableSingletonsDialogsKt {
    /** Snackbar shown by the app's snackbar host. */
    internal val appSnackbar: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(
            modifier = Modifier
                .padding(16.dp)
                .widthIn(max = 560.dp),
            shape = RoundedCornerShape(14.dp),
            containerColor = AppColors.brandDeep, contentColor = Color.White,
        ) { Text(data.visuals.message, color = Color.White, style = appText(15, FontWeight.Medium)) }
    }
}
