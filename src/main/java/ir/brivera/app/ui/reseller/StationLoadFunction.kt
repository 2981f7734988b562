/*
 * Adapts StationViewModel.load into a no-argument callback for any Function0 parameter.
 */
package ir.brivera.app.ui.reseller

class StationLoadFunction(private val receiver: ir.brivera.app.ui.reseller.StationViewModel) : Function0<Unit> {
    override fun invoke() {
        this.receiver.load();
    };
}
