/*
 * Exposes SettlementViewModel's loadMore as a no-argument callback.
 */
package ir.brivera.app.ui.reseller

private class SettlementScreenLoadMore(private val receiver: SettlementViewModel) : Function0<Unit> {
  override fun invoke() {
    receiver.loadMore()
  }
}
