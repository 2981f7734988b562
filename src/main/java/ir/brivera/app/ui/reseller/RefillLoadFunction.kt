/*
 * Adapts RefillViewModel.load into a no-argument callback for any Function0 parameter.
 */
package ir.brivera.app.ui.reseller

class RefillLoadFunction(private val receiver: ir.brivera.app.ui.reseller.RefillViewModel) : Function0<Unit> {
    override fun invoke() {
        this.receiver.load();
    };
}
