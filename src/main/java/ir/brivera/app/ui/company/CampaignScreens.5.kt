package ir.brivera.app.ui.company

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

// Confirmation dialog for stopping a campaign; the entered reason survives recreation.
@Composable
private fun StopDialog(
    pending: Boolean,
    busy: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    var reason by rememberSaveable { mutableStateOf("") }
    // Dismissal is ignored while a stop request is in progress.
    val onDismissRequest: () -> Unit = remember(busy, onDismiss) { { if (!busy) onDismiss() } }
    // Back presses and outside taps go through the guarded lambda, so they cannot close the dialog
    // mid-request.
    Dialog(onDismissRequest = onDismissRequest) {
        // The reason is held here and passed down with its setter, so the inner overload renders
        // it without owning it.
        StopDialog(pending, reason, { reason = it }, busy = busy,
            onDismiss = onDismiss, onConfirm = onConfirm, modifier = Modifier.fillMaxWidth())
    }
}
