/*
 * Callback object that passes each new password string to SignInViewModel.onPasswordChange.
 */
package ir.brivera.app.ui.signin

internal class OnPasswordChangeFunction(private val receiver: SignInViewModel) : (String) -> Unit {
  override fun invoke(password: String) {
    receiver.onPasswordChange(password)
  }
}
