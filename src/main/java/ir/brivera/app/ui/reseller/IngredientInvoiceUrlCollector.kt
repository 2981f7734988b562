package ir.brivera.app.ui.reseller

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/** Collector for invoice URLs: opens each one in a browser, or shows
 *  `noBrowser` in the snackbar when no app can handle it. */
internal class IngredientInvoiceUrlCollector(
    private val context: Context,
    private val snackbar: SnackbarHostState,
    private val noBrowser: String,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        try {
            // `Uri.parse` accepts any string. Only a missing handling app is caught; other
            // exceptions end collection.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
        } catch (_: ActivityNotFoundException) {
            // `showSnackbar` suspends until the snackbar is dismissed, so the next URL waits until
            // then.
            snackbar.showSnackbar(noBrowser)
        }
    }
}
