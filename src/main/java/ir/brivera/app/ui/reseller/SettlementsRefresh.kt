/*
 * Exposes SettlementsViewModel's refresh as a no-argument callback.
 */
package ir.brivera.app.ui.reseller

private class SettlementsRefresh(private val receiver: SettlementsViewModel) : Function0<Unit> {
  override fun invoke() {
    receiver.refresh()
  }
}
