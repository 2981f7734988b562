/*
 * Exposes SettlementsViewModel's load as a no-argument callback.
 */
package ir.brivera.app.ui.reseller

private class SettlementsLoad(private val receiver: SettlementsViewModel) : Function0<Unit> {
  override fun invoke() {
    receiver.load()
  }
}
