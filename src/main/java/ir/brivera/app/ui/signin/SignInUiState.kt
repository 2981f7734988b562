package ir.brivera.app.ui.signin

import ir.brivera.app.ui.UiText

/**
 * Immutable UI state of the sign-in screen.
 *
 * [mode] selects OTP or password sign-in; in OTP mode [otpStep] moves from
 * Mobile to Code.
 */
internal data class SignInUiState(
    // ── Tabs (OTP / Password)
    val mode: SignInMode = SignInMode.Otp,
    // ── Input
    val mobile: String = "",
    // ── Password
    val password: String = "",
    val passwordVisible: Boolean = false,
    // ── OTP
    val otpStep: OtpStep = OtpStep.Mobile,
    val code: String = "",
    val otpHandle: String? = null,
    val resendIn: Int = 0,
    // ── Common
    val loading: Boolean = false,
    val mobileInvalid: Boolean = false,
    val passwordInvalid: Boolean = false,
    val codeInvalid: Boolean = false,
    val error: UiText? = null,
    val info: UiText? = null,
)
