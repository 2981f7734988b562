/*
 * Callback object that passes each new mobile string to SignInViewModel.onMobileChange.
 */
package ir.brivera.app.ui.signin

internal class OnMobileChangeFunction(private val receiver: SignInViewModel) : (String) -> Unit {
  override fun invoke(mobile: String) {
    receiver.onMobileChange(mobile)
  }
}
