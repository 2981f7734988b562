package ir.brivera.app.ui.signin

/** Sign-in method: one-time code or password. */
internal enum class SignInMode {
    /**
     * Listed first; SignInUiState uses Otp as its default mode.
     */
    Otp,
    Password,
}
