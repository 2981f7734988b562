/*
 * No-argument callback bound to one SignInViewModel that calls its togglePasswordVisible.
 */
package ir.brivera.app.ui.signin

internal class TogglePasswordVisibleFunction(private val receiver: SignInViewModel) : () -> Unit {
  override fun invoke() {
    receiver.togglePasswordVisible()
  }
}
