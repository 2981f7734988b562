/*
 * Collects UiText messages, resolves each against the given resources and shows the resulting
 * string in the snackbar host.
 */
package ir.brivera.app.ui.company

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import ir.brivera.app.ui.UiText
import kotlinx.coroutines.flow.FlowCollector

private class SnackbarCollector(
    private val snackbar: SnackbarHostState,
    private val resources: Resources,
) : FlowCollector<UiText> {
    override suspend fun emit(value: UiText) {
        // showSnackbar suspends until the snackbar is dismissed, so each emit waits and later
        // messages are shown one after another.
        snackbar.showSnackbar(value.resolve(resources))
    }
}
