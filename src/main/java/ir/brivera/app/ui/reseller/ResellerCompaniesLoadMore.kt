/*
 * Exposes the companies view model's loadMore as a no-argument callback.
 */
package ir.brivera.app.ui.reseller

private class ResellerCompaniesLoadMore(private val receiver: ResellerCompaniesViewModel) :
    Function0<Unit> {
  override fun invoke() {
    receiver.loadMore()
  }
}
