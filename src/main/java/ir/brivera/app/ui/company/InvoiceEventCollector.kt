package ir.brivera.app.ui.company

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the invoice screen's one-shot events: `Open` starts a view intent for the invoice
 * URL and falls back to a snackbar notice when no app can open it; `Message` shows a snackbar.
 */
class InvoiceEventCollector(
    private val context: Context,
    private val snackbar: SnackbarHostState,
    private val noBrowser: String,
) : FlowCollector<InvoiceEvent> {
    override suspend fun emit(value: InvoiceEvent) {
        when (value) {
            is InvoiceEvent.Open -> {
                try {
                    // Uri.parse does not validate the URL. A URL that no app handles makes
                    // startActivity throw ActivityNotFoundException.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value.url))
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // showSnackbar suspends until the snackbar is dismissed, so later events wait.
                    snackbar.showSnackbar(noBrowser)
                }
            }
            is InvoiceEvent.Message -> snackbar.showSnackbar(value.text)
        }
    }
}
