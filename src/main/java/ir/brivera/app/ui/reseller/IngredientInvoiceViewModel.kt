/*
 * Loads one ingredient invoice by the route's id and turns a pay request into a URL to open. pay()
 * sets opening, asks the repository for an SSO link to the payment path or falls back to the site
 * address, sends the URL on open, then clears opening.
 */
package ir.brivera.app.ui.reseller

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.BuildConfig
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.IngredientInvoiceDetail
import ir.brivera.app.ui.navigation.IngredientInvoiceRoute
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class IngredientInvoiceViewModel @Inject constructor(
    private val repository: ModaamRepository,
    savedStateHandle: SavedStateHandle,
) : LoadViewModel<IngredientInvoiceDetail>({
    /**
     * The route is read again here because the superclass argument cannot use the id property,
     * which is initialized only after the superclass constructor runs.
     */
    repository.ingredientInvoice(savedStateHandle.toRoute<IngredientInvoiceRoute>().id)
}) {
    val id: Long = savedStateHandle.toRoute<IngredientInvoiceRoute>().id

    // Buffered, so send need not wait for the UI to collect, and receiveAsFlow hands each URL to
    // one collector once.
    private val _open = Channel<String>(Channel.BUFFERED)
    val open: Flow<String> = _open.receiveAsFlow()

    private val _opening = MutableStateFlow(false)
    val opening: StateFlow<Boolean> = _opening.asStateFlow()

    fun pay() {
        if (_opening.value) return
        _opening.value = true
        viewModelScope.launch {
            val target = "/ipg/pay?invoice_id=$id&source=android"
            // Without an SSO link, open the payment page on the site directly
            _open.send(repository.ssoLink(target) ?: "${BuildConfig.SITE_URL}${target.trimStart('/')}")
            _opening.value = false
        }
    }
}
