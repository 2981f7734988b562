/*
 * Resolves each UiText it collects against the given Resources and shows it in the snackbar host;
 * showSnackbar suspends, so messages show one after another.
 */
package ir.brivera.app.ui.company

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import ir.brivera.app.ui.UiText
import kotlinx.coroutines.flow.FlowCollector

class CampaignsSnackbarCollector(
    private val snackbar: SnackbarHostState,
    private val resources: Resources
) : FlowCollector<UiText> {
    override suspend fun emit(value: UiText) {
        snackbar.showSnackbar(value.resolve(resources))
    }
}
