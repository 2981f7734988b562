package ir.brivera.app.ui.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.R
import ir.brivera.app.core.network.ApiError
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.network.ServerClock
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Cheque
import ir.brivera.app.domain.ScanCode
import ir.brivera.app.domain.WalletChoices
import ir.brivera.app.ui.UiText
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the scan-to-pay flow from the moment a code is read to the receipt.
 *
 * The payment options are resolved here ([WalletChoices]) so the UI only
 * displays the result, and every outcome of loading or paying a code is held
 * in its own [ScanStep].
 *
 * The expiry of a code is an instant, counted down against [ServerClock].
 */
@HiltViewModel
class ScanViewModel @Inject constructor(
    private val repository: ModaamRepository,
    private val session: SessionManager,
    private val clock: ServerClock,
) : ViewModel() {

    private val _step = MutableStateFlow<ScanStep>(ScanStep.Scanning())
    val step: StateFlow<ScanStep> = _step.asStateFlow()

    private var countdown: Job? = null

    /**
     * A frame decoded something. Codes without our marker are answered with a
     * notice instead of being looked up.
     */
    fun onCode(raw: String) {
        // Camera frames keep arriving while a code is loaded or paid; only the first one read in
        // the Scanning step is acted on.
        if (_step.value !is ScanStep.Scanning) return // already resolving
        val code = ScanCode.extract(raw)
        if (code == null) {
            _step.value = ScanStep.Scanning(notice = UiText.Res(R.string.scan_not_a_code))
            return
        }
        load(code)
    }

    /** The snackbar has been shown; do not repeat it on the next frame. */
    fun noticeShown() {
        // Leaves any later step untouched if a code was accepted before the snackbar finished.
        _step.update { if (it is ScanStep.Scanning) ScanStep.Scanning() else it }
    }

    fun rescan() {
        countdown?.cancel()
        _step.value = ScanStep.Scanning()
    }

    fun select(walletId: Long) = _step.update { current ->
        if (current is ScanStep.Pay && !current.paying &&
            current.choices.options.any { it.id == walletId && it.selectable }
        ) {
            // Changing the account clears any earlier failure: the collector has
            // already started correcting it.
            current.copy(selected = walletId, error = null)
        } else {
            current
        }
    }

    fun pay() {
        val pay = _step.value as? ScanStep.Pay ?: return
        if (pay.paying || pay.expired) return
        val walletId = pay.selected ?: return
        // Marked as paying before the request starts, so a second tap returns at the check above
        // instead of paying twice.
        _step.value = pay.copy(paying = true, error = null)

        viewModelScope.launch {
            when (val result = repository.pay(pay.cheque.uniqueId, walletId)) {
                is ApiResult.Success -> {
                    countdown?.cancel()
                    _step.value = ScanStep.Receipt(
                        cheque = pay.cheque,
                        result = result.data,
                        paidAt = clock.now(),
                    )
                    // Refresh the profile so balances reflect the payment.
                    session.refreshProfile()
                }
                is ApiResult.Failure -> _step.update { current ->
                    if (current is ScanStep.Pay && current.cheque.uniqueId == pay.cheque.uniqueId) {
                        // Applied only if the user is still on this cheque; after a rescan the
                        // failure is dropped.
                        current.copy(paying = false, error = UiText.Plain(result.error.message))
                    } else current
                }
            }
        }
    }

    private fun load(code: String) {
        val loading = ScanStep.Loading(code)
        _step.value = loading
        viewModelScope.launch {
            val result = repository.cheque(code)
            // A rescan or a newer load has replaced this step; its result is dropped.
            if (_step.value !== loading) return@launch
            when (result) {
                is ApiResult.Success -> show(result.data.copy(uniqueId = result.data.uniqueId.ifBlank { code }))
                is ApiResult.Failure -> _step.value = ScanStep.Failed(
                    code = code,
                    error = UiText.Plain(result.error.message),
                    retryable = result.error.isConnectivity || result.error.kind == ApiError.Kind.Server,
                )
            }
        }
    }

    private fun show(cheque: Cheque) {
        if (cheque.isPaid) {
            // Already paid: report it without offering a retry.
            _step.value = ScanStep.Failed(
                code = cheque.uniqueId,
                error = UiText.Res(R.string.pay_already_paid),
                retryable = false,
            )
            return
        }

        val choices = WalletChoices.of(cheque, session.profile)
        // The fallback deadline is counted from server time, not the device clock.
        val expiresAt = AppFormat.parseInstant(cheque.expiredAt) ?: clock.now().plusSeconds(DEFAULT_EXPIRY_SECONDS)
        _step.value = ScanStep.Pay(
            cheque = cheque,
            choices = choices,
            selected = choices.defaultId,
            secondsLeft = secondsUntil(expiresAt),
        )
        startCountdown(expiresAt)
    }

    /**
     * Whole seconds, and negative once past expiry: expiring at 100.9 s with now at 40.2 s gives
     * 100 - 40 = 60.
     */
    private fun secondsUntil(expiresAt: Instant): Long =
        expiresAt.epochSecond - clock.now().epochSecond

    private fun startCountdown(expiresAt: Instant) {
        // Only one loop may write secondsLeft, so a previous countdown is stopped first.
        countdown?.cancel()
        countdown = viewModelScope.launch {
            while (true) {
                val pay = _step.value as? ScanStep.Pay ?: break
                val left = secondsUntil(expiresAt)
                // Polling every 500 ms keeps each tick at most half a second late, and the state
                // is emitted only when the second changes.
                if (left != pay.secondsLeft) {
                    _step.value = pay.copy(secondsLeft = left)
                }
                // The loop also ends as soon as the step is no longer Pay.
                if (left <= 0) break
                delay(500)
            }
        }
    }
}

/** Used only when the server omitted `expired_at`. */
private const val DEFAULT_EXPIRY_SECONDS = 55L
