/*
 * Turns recharge events into UI effects. An OpenLink event starts a view intent for its URL, and a
 * Message event resolves its text against the given resources and shows it in the snackbar.
 */
package ir.brivera.app.ui.company

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

private class CompanyRechargeEventCollector(
    private val context: Context,
    private val snackbar: SnackbarHostState,
    private val noBrowser: String,
    private val resources: Resources,
) : FlowCollector<CompanyRechargeEvent> {

    override suspend fun emit(value: CompanyRechargeEvent) {
        when (value) {
            is CompanyRechargeEvent.OpenLink -> openLink(value.url)
            is CompanyRechargeEvent.Message -> snackbar.showSnackbar(value.text.resolve(resources))
        }
    }

    private suspend fun openLink(url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            snackbar.showSnackbar(noBrowser)
        }
    }
}
