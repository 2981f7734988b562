/*
 * Loads one invoice for the route's id as soon as the view model is created and exposes it as a
 * StateFlow. Requests to open a link go out as one-shot events through a buffered channel. load
 * marks the state as loading and then replaces it with the repository's result. openPrint and
 * openPayment do nothing until a detail with the matching URL has loaded.
 */
package ir.brivera.app.ui.company

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.ui.navigation.InvoiceRoute
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class InvoiceDetailViewModel @Inject constructor(
    private val repository: ModaamRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The id is read from the navigation route's arguments, so this view model must be created on
     * an InvoiceRoute destination.
     */
    val id: Long = savedStateHandle.toRoute<InvoiceRoute>().id

    private val _state = MutableStateFlow(InvoiceState())
    val state: StateFlow<InvoiceState> = _state.asStateFlow()

    private val _events = Channel<InvoiceEvent>(Channel.BUFFERED)
    val events: Flow<InvoiceEvent> = _events.receiveAsFlow()

    init { load() }

    fun load() {
        _state.value = _state.value.copy(loading = true, error = null)
        viewModelScope.launch {
            // On success the whole state is rebuilt, which also clears error and resets opening.
            // On failure the previous detail is kept.
            when (val result = repository.invoice(id)) {
                is ApiResult.Success -> _state.value = InvoiceState(detail = result.data, loading = false)
                is ApiResult.Failure -> _state.value = _state.value.copy(loading = false, error = result.error)
            }
        }
    }

    /** Opens the print URL through an SSO link, falling back to the raw URL. */
    fun openPrint() {
        val printUrl = _state.value.detail?.invoice?.printUrl ?: return
        // The opening flag stops a second tap from starting another SSO request while the first
        // one is still pending.
        if (_state.value.opening) return
        _state.value = _state.value.copy(opening = true)
        viewModelScope.launch {
            val path = Uri.parse(printUrl).path ?: "/panel/invoice/$id"
            // A null SSO link falls back to opening the raw print URL.
            val link = repository.ssoLink(path) ?: printUrl
            _events.send(InvoiceEvent.Open(link))
            _state.value = _state.value.copy(opening = false)
        }
    }

    /** Sends the payment URL as an open event. */
    fun openPayment() {
        val payUrl = _state.value.detail?.invoice?.payUrl ?: return
        viewModelScope.launch { _events.send(InvoiceEvent.Open(payUrl)) }
    }
}
