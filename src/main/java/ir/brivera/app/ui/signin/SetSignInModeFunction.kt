/*
 * Callback object that hands the chosen SignInMode to SignInViewModel.setMode.
 */
package ir.brivera.app.ui.signin

internal class SetSignInModeFunction(private val receiver: SignInViewModel) : (SignInMode) -> Unit {
  override fun invoke(mode: SignInMode) {
    receiver.setMode(mode)
  }
}
