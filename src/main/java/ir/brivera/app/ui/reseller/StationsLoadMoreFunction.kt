/*
 * Adapts StationsViewModel.loadMore into a no-argument callback for fetching the next page.
 */
package ir.brivera.app.ui.reseller

class StationsLoadMoreFunction(private val receiver: ir.brivera.app.ui.reseller.StationsViewModel) : Function0<Unit> {
    override fun invoke() {
        this.receiver.loadMore();
    };
}
