/*
 * Adapts RefillViewModel.save into a no-argument callback for any Function0 parameter.
 */
package ir.brivera.app.ui.reseller

class RefillSaveFunction(private val receiver: ir.brivera.app.ui.reseller.RefillViewModel) : Function0<Unit> {
    override fun invoke() {
        this.receiver.save();
    };
}
