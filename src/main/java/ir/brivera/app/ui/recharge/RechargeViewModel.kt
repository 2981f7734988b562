package ir.brivera.app.ui.recharge

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.ChargePackage
import ir.brivera.app.ui.common.ListViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Topping up a wallet: pick a package, open the payment page, refresh the profile on return. */
@HiltViewModel
class RechargeViewModel
@Inject
constructor(
    private val repository: ModaamRepository,
    private val session: SessionManager,
) : ListViewModel<ChargePackage>(repository::packages) {

    private val _selected = MutableStateFlow<Long?>(null)
    val selected: StateFlow<Long?> = _selected.asStateFlow()

    private val _opening = MutableStateFlow(false)
    val opening: StateFlow<Boolean> = _opening.asStateFlow()

    // Each event goes to one collector once and waits in the buffer rather than being dropped.
    private val _events = Channel<RechargeEvent>(Channel.BUFFERED)
    val events: Flow<RechargeEvent> = _events.receiveAsFlow()

    /** Whether we've sent the user to pay and are waiting for them to come back. */
    private var awaitingReturn = false

    fun select(id: Long) {
        _selected.value = id
    }

    fun pay() {
        val id = _selected.value ?: return
        // Blocks repeat taps while a request runs, since the flag is set before the launch.
        if (_opening.value) return
        _opening.value = true
        viewModelScope.launch {
            when (val res = repository.startTopUp(id)) {
                is ApiResult.Success -> {
                    // Set before the link goes out, so the resume after paying always finds it
                    // true.
                    awaitingReturn = true
                    _events.send(RechargeEvent.OpenLink(res.data.paymentLink))
                }
                is ApiResult.Failure -> _events.send(RechargeEvent.Message(res.error.message))
            }
            // Cleared after success or failure alike so the user can retry.
            _opening.value = false
        }
    }

    /**
     * Called when the screen resumes. If the user went out to pay and has now come back, re-fetch
     * the profile so the new credit shows.
     */
    fun onResumed() {
        if (!awaitingReturn) return
        // Cleared first, so later resumes don't refetch until the next payment.
        awaitingReturn = false
        viewModelScope.launch { session.refreshProfile() }
    }
}
