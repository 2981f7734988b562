/*
 * The two OTP stages; SignInUiState.otpStep defaults to Mobile.
 */
package ir.brivera.app.ui.signin

internal enum class OtpStep {
    Mobile,
    Code,
}
