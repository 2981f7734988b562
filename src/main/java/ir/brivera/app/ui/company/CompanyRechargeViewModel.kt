/*
 * Holds the company recharge screen state and emits one-shot events for the screen. Info is loaded
 * from the repository at creation. The user then selects a package and pays, which fetches a
 * payment link and sends it as an OpenLink event, and the next resume reloads the info. Cancelling
 * a subscription is gated by a confirm flag and reports its outcome as a Message event before
 * reloading.
 */
package ir.brivera.app.ui.company

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.R
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.ui.UiText
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CompanyRechargeViewModel @Inject constructor(
    private val repository: ModaamRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(CompanyRechargeState())
    val state: StateFlow<CompanyRechargeState> = _state.asStateFlow()
    private val _events = Channel<CompanyRechargeEvent>(Channel.BUFFERED)
    val events: Flow<CompanyRechargeEvent> = _events.receiveAsFlow()
    /**
     * Set only after a payment link is handed out, and consumed by onResumed, so returning from
     * the browser triggers one reload.
     */
    private var awaitingReturn = false

    init { load() }

    fun load() {
        // The loading flag is set only while no info exists yet. A refresh keeps the old info on
        // screen and just clears the error.
        _state.value = _state.value.copy(loading = _state.value.info == null, error = null)
        viewModelScope.launch {
            when (val result = repository.companyRecharge()) {
                is ApiResult.Success -> _state.value = _state.value.copy(loading = false, info = result.data, error = null)
                is ApiResult.Failure -> _state.value = _state.value.copy(loading = false, error = result.error)
            }
        }
    }

    fun select(id: Long) { _state.value = _state.value.copy(selected = id) }

    fun pay() {
        // Paying needs a selected package, and a tap while a link is still being fetched is
        // ignored.
        val packageId = _state.value.selected ?: return
        if (_state.value.opening) return
        _state.value = _state.value.copy(opening = true)
        viewModelScope.launch {
            when (val result = repository.startCompanyTopUp(packageId)) {
                is ApiResult.Success -> {
                    awaitingReturn = true
                    _state.value = _state.value.copy(openedOnce = true)
                    _events.send(CompanyRechargeEvent.OpenLink(result.data.paymentLink))
                }
                is ApiResult.Failure -> _events.send(CompanyRechargeEvent.Message(UiText.Plain(result.error.message)))
            }
            // Cleared after either outcome so that pay can run again.
            _state.value = _state.value.copy(opening = false)
        }
    }

    fun askCancel() { _state.value = _state.value.copy(confirmCancel = true) }

    fun dismissCancel() { _state.value = _state.value.copy(confirmCancel = false) }

    fun cancelSubscription() {
        // Ignores repeated cancel requests while one is in flight.
        if (_state.value.cancelling) return
        _state.value = _state.value.copy(cancelling = true)
        viewModelScope.launch {
            when (val result = repository.cancelSubscription()) {
                is ApiResult.Success -> {
                    _events.send(CompanyRechargeEvent.Message(UiText.Res(R.string.cp_period_cancelled)))
                    _state.value = _state.value.copy(cancelling = false, confirmCancel = false)
                    // Reloads so the screen reflects the cancelled subscription.
                    load()
                }
                is ApiResult.Failure -> {
                    _events.send(CompanyRechargeEvent.Message(UiText.Plain(result.error.message)))
                    _state.value = _state.value.copy(cancelling = false, confirmCancel = false)
                }
            }
        }
    }

    fun onResumed() {
        if (awaitingReturn) { awaitingReturn = false; load() }
    }
}
