/*
 * Holds the state of a sign-in screen that supports a password form and a two-step one-time-code
 * form, and exposes it as a single Compose state value. Every input handler and request callback
 * replaces that value with a copy of the current one. Password and code submissions validate
 * locally first, then call SessionManager inside viewModelScope and map any ApiError to a UiText
 * message. After a code is sent, a ticking job counts down the resend delay. Only the mobile
 * number is written to SavedStateHandle.
 */
package ir.brivera.app.ui.signin

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.brivera.app.R
import ir.brivera.app.core.network.ApiError
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.core.text.toLatinDigits
import ir.brivera.app.ui.UiText
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sign-in flow, either with a password or with a one-time code sent to the
 * mobile. The mobile being typed is kept in [SavedStateHandle].
 */
class SignInViewModel @Inject constructor(
    private val session: SessionManager,
    private val savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * Initializers run in declaration order, so this reads the session-expired flag before the
     * init block below marks the notice as shown.
     */
    private val stateHolder = mutableStateOf(
        SignInUiState(
            mobile = savedState[KEY_MOBILE] ?: "",
            error =
                if (session.sessionExpired.value) UiText.Res(R.string.sign_in_session_expired)
                else null,
        )
    )
    /**
     * At most one resend countdown runs at a time; it is cancelled whenever the flow resets or the
     * code is verified.
     */
    private var countdown: Job? = null

    init {
        // The expiry notice is now part of the state, so it counts as shown.
        session.sessionExpiredShown()
    }

    /**
     * Reads the live value on every access, so coroutines that resume after a request copy the
     * latest state rather than a stale snapshot.
     */
    internal val state: SignInUiState get() = stateHolder.value

    internal fun setMode(mode: SignInMode) {
        // Mode switches are ignored while a request is in flight, so a result never lands in the
        // other form.
        if (state.loading) return
        stateHolder.value =
            state.copy(
                mode = mode,
                passwordInvalid = false,
                codeInvalid = false,
                error = null,
                info = null,
            )
    }

    // --- password ---

    fun onMobileChange(raw: String) {
        // Keeps only ASCII digits after conversion and caps the length at 11. For example, "0912
        // 345 67890" becomes "091234567890" and then "09123456789".
        val mobile = raw.toLatinDigits().filter { it in '0'..'9' }.take(MOBILE_LENGTH)
        // Stored under KEY_MOBILE, the same key the initial state reads, so the typed number comes
        // back when the state is restored.
        savedState[KEY_MOBILE] = mobile
        stateHolder.value = state.copy(mobile = mobile, mobileInvalid = false, error = null)
    }

    fun onPasswordChange(password: String) {
        stateHolder.value = state.copy(password = password, passwordInvalid = false, error = null)
    }

    // --- otp ---

    fun onCodeChange(raw: String) {
        // Capped at CODE_LENGTH (5) digits, so pasting a longer string keeps only its first five
        // digits.
        val code = raw.toLatinDigits().filter { it in '0'..'9' }.take(CODE_LENGTH)
        stateHolder.value = state.copy(code = code, codeInvalid = false, error = null)
    }

    fun togglePasswordVisible() {
        stateHolder.value = state.copy(passwordVisible = !state.passwordVisible)
    }

    fun changeMobile() {
        if (state.loading) return
        // Cancelled first so a running ticker cannot write resendIn back after it is reset to 0.
        countdown?.cancel()
        stateHolder.value =
            state.copy(
                otpStep = OtpStep.Mobile,
                code = "",
                otpHandle = null,
                codeInvalid = false,
                resendIn = 0,
                error = null,
                info = null,
            )
    }

    // --- submit ---

    /** One entry point for the form's submit button; branches on the mode. */
    fun submit() {
        val current = state
        if (current.loading) return
        when (current.mode) {
            // Any mode other than Password uses the two-step code flow, and otpStep picks which
            // step runs.
            SignInMode.Password -> signInWithPassword(current)
            else ->
                if (current.otpStep == OtpStep.Mobile) sendCode(current) else verifyCode(current)
        }
    }

    fun resendCode() {
        val current = state
        // Resending is blocked while a request is loading or while the countdown is above zero.
        if (current.loading || current.resendIn > 0) return
        // Without a handle there is nothing to resend against, so this falls back to a full send,
        // which also validates the mobile.
        val handle = current.otpHandle ?: run {
            sendCode(current)
            return
        }
        stateHolder.value = state.copy(loading = true, error = null, info = null)
        viewModelScope.launch {
            when (val result = session.resendOtp(handle)) {
                is ApiResult.Success -> onCodeSent(result.data.temporaryToken)
                is ApiResult.Failure ->
                    stateHolder.value =
                        state.copy(loading = false, error = otpStartMessage(result.error))
            }
        }
    }

    private fun signInWithPassword(current: SignInUiState) {
        // Validated before any request is made.
        val mobileError = !MOBILE.matches(current.mobile)
        val passwordError = current.password.isEmpty()
        if (mobileError || passwordError) {
            stateHolder.value =
                current.copy(
                    mobileInvalid = mobileError,
                    passwordInvalid = passwordError,
                    error =
                        UiText.Res(
                            if (mobileError) R.string.sign_in_error_mobile
                            else R.string.sign_in_error_password
                        ),
                )
            return
        }
        stateHolder.value = current.copy(loading = true, error = null)
        viewModelScope.launch {
            // On success, only loading and the password are cleared; nothing else in the state
            // changes here.
            stateHolder.value =
                when (val result = session.signIn(current.mobile, current.password)) {
                    is ApiResult.Success -> state.copy(loading = false, password = "")
                    is ApiResult.Failure ->
                        state.copy(loading = false, error = passwordMessage(result.error))
                }
        }
    }

    private fun sendCode(current: SignInUiState) {
        // The same MOBILE rule as the password path, so "9123456789" (10 digits, no leading 0) is
        // rejected before any request is made.
        if (!MOBILE.matches(current.mobile)) {
            stateHolder.value =
                current.copy(mobileInvalid = true, error = UiText.Res(R.string.sign_in_error_mobile))
            return
        }
        stateHolder.value = current.copy(loading = true, error = null, info = null)
        viewModelScope.launch {
            when (val result = session.startOtp(current.mobile)) {
                is ApiResult.Success -> onCodeSent(result.data.temporaryToken)
                is ApiResult.Failure ->
                    stateHolder.value =
                        state.copy(loading = false, error = otpStartMessage(result.error))
            }
        }
    }

    /**
     * Shared by sendCode and resendCode. It stores the new handle, clears any old code and
     * restarts the countdown.
     */
    private fun onCodeSent(handle: String) {
        stateHolder.value =
            state.copy(
                otpHandle = handle,
                otpStep = OtpStep.Code,
                code = "",
                loading = false,
                error = null,
                info = UiText.Res(R.string.otp_sent),
            )
        startCountdown()
    }

    private fun verifyCode(current: SignInUiState) {
        // This happens when the state is in the Code step but has no handle.
        val handle = current.otpHandle ?: run {
            // No pending code request to verify against: start over.
            changeMobile()
            return
        }
        // Only an exact length of CODE_LENGTH is accepted; shorter input is flagged without a
        // request.
        if (current.code.length != CODE_LENGTH) {
            stateHolder.value =
                current.copy(codeInvalid = true, error = UiText.Res(R.string.otp_error_code))
            return
        }
        stateHolder.value = current.copy(loading = true, error = null, info = null)
        viewModelScope.launch {
            when (val result = session.verifyOtp(handle, current.code)) {
                is ApiResult.Success -> {
                    // Stops the resend ticker, since no further code is needed after a successful
                    // verification.
                    countdown?.cancel()
                    stateHolder.value = state.copy(loading = false, code = "")
                }
                is ApiResult.Failure ->
                    stateHolder.value =
                        state.copy(
                            loading = false,
                            codeInvalid = true,
                            error = otpVerifyMessage(result.error),
                        )
            }
        }
    }

    /**
     * Replaces any earlier ticker, so a resend restarts the count instead of running two loops.
     */
    private fun startCountdown() {
        countdown?.cancel()
        countdown =
            viewModelScope.launch {
                // Sets resendIn to 120, 119, and so on down to 1, waiting one second after each,
                // then writes 0 at the end, so resending opens after about 120 seconds.
                for (left in RESEND_SECONDS downTo 1) {
                    stateHolder.value = state.copy(resendIn = left)
                    delay(1_000)
                }
                stateHolder.value = state.copy(resendIn = 0)
            }
    }

    // --- messages ---

    private fun passwordMessage(error: ApiError): UiText =
        when (error.kind) {
            // An unknown mobile and a wrong password get the same message.
            ApiError.Kind.Unauthorized, ApiError.Kind.NotFound ->
                UiText.Res(R.string.sign_in_error_credentials)
            else -> UiText.Plain(error.message)
        }

    /**
     * Matches on the HTTP status rather than the error kind; only 429 gets a local message.
     */
    private fun otpStartMessage(error: ApiError): UiText =
        when (error.status) {
            // Anything but the limiter stays backend-specific.
            429 -> UiText.Res(R.string.otp_error_rate)
            else -> UiText.Plain(error.message)
        }

    private fun otpVerifyMessage(error: ApiError): UiText =
        when (error.kind) {
            // NotFound means a wrong code and Forbidden means too many attempts; each maps to its
            // own message.
            ApiError.Kind.NotFound -> UiText.Res(R.string.otp_error_wrong)
            ApiError.Kind.Forbidden -> UiText.Res(R.string.otp_error_too_many)
            else -> UiText.Plain(error.message)
        }

    private companion object {
        /**
         * CODE_LENGTH and MOBILE_LENGTH cap input in the change handlers, and MOBILE_LENGTH
         * matches the 11 characters that MOBILE requires.
         */
        const val CODE_LENGTH = 5
        const val MOBILE_LENGTH = 11
        const val RESEND_SECONDS = 120

        /** The sign-in mobile: `09` followed by 9 digits. */
        val MOBILE = Regex("""^09\d{9}$""")
        /**
         * This key is both read at construction and written on every mobile change.
         */
        const val KEY_MOBILE = "mobile"
    }
}
