package ir.brivera.app.ui.company

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.brivera.app.R
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.text.toLatinDigits
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.ChargeResult
import ir.brivera.app.ui.UiText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Behaviour shared by the charge screens: they differ only in how the wallets
 * and options are loaded and how the charge is sent, kept behind the [fetch]
 * and [submit] template methods.
 */
abstract class ChargeViewModel(protected val repository: ModaamRepository) : ViewModel() {

    protected val _state = MutableStateFlow(ChargeState())
    val state: StateFlow<ChargeState> = _state.asStateFlow()

    /**
     * Each message reaches one collector once; messages sent while nothing collects wait in the
     * buffer instead of being dropped.
     */
    private val _messages = Channel<UiText>(Channel.BUFFERED)
    val messages: Flow<UiText> = _messages.receiveAsFlow()

    protected abstract suspend fun fetch(): ApiResult<ChargeState>
    protected abstract suspend fun submit(price: Long, walletId: Long): ApiResult<ChargeResult>

    fun load() {
        // Clear the old error first so a retry does not keep showing it while loading.
        _state.value = _state.value.copy(loading = true, error = null)
        viewModelScope.launch {
            when (val result = fetch()) {
                is ApiResult.Success -> {
                    val loaded = result.data
                    // Keep the account the merchant picked, if it is still one of the
                    // loaded ones; fall back to the server's wallet otherwise.
                    val keptWallet =
                        if (loaded.wallets.any { it.id == _state.value.walletId }) {
                            _state.value.walletId
                        } else {
                            loaded.walletId
                        }
                    // The loaded state replaces everything except the merchant's direction, amount
                    // and chosen wallet.
                    _state.value = loaded.copy(
                        direction = _state.value.direction,
                        amount = _state.value.amount,
                        walletId = keptWallet,
                        loading = false,
                    )
                }

                is ApiResult.Failure -> _state.value = _state.value.copy(
                    loading = false,
                    error = result.error,
                )
            }
        }
    }

    fun selectWallet(id: Long) {
        _state.value = _state.value.copy(walletId = id)
    }

    fun selectDirection(direction: ChargeDirection) {
        _state.value = _state.value.copy(direction = direction)
    }

    /**
     * Keeps only the digits of the input, Persian or Latin, as Latin digits,
     * drops leading zeros and cuts the rest to [MAX_AMOUNT_DIGITS] digits.
     */
    fun onAmount(raw: String) {
        // Leading zeros are trimmed before the cut, so they never use up the limit: "0012,500"
        // gives "12500", and only zeros or no digits give "". Ten digits, at most 9,999,999,999,
        // fit in a Long.
        val digits = raw.toLatinDigits().filter { it in '0'..'9' }
        _state.value = _state.value.copy(
            amount = digits.trimStart('0').take(MAX_AMOUNT_DIGITS),
        )
    }

    /** Opens the confirmation sheet when the form can be submitted. */
    fun askConfirm() {
        // Otherwise the call is ignored and the sheet stays closed.
        if (_state.value.canSubmit) _state.value = _state.value.copy(confirming = true)
    }

    fun dismissConfirm() {
        _state.value = _state.value.copy(confirming = false)
    }

    fun confirm() {
        val current = _state.value
        if (!current.canSubmit) return
        // Closing the sheet and marking saving happen in one update, before the request starts.
        _state.value = current.copy(submitting = true, confirming = false)
        viewModelScope.launch {
            when (val result = submit(current.signedAmount, current.walletId)) {
                is ApiResult.Success -> {
                    _messages.send(
                        UiText.Res(
                            if (current.direction == ChargeDirection.Give) {
                                R.string.cp_charge_done
                            } else {
                                R.string.cp_charge_taken_back
                            },
                        ),
                    )
                    // Clear the amount and reload the wallets and balance.
                    _state.value = _state.value.copy(amount = "", submitting = false)
                    load()
                }

                is ApiResult.Failure -> {
                    _messages.send(UiText.Plain(result.error.message))
                    _state.value = _state.value.copy(submitting = false)
                }
            }
        }
    }

    private companion object {
        private const val MAX_AMOUNT_DIGITS = 10
    }
}
