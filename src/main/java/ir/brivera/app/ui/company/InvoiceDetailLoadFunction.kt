package ir.brivera.app.ui.company

/** Calls [InvoiceDetailViewModel.load] on the given view model. */
class InvoiceDetailLoadFunction(private val receiver: InvoiceDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        // This lets load be passed as a () -> Unit while staying bound to this one view model.
        receiver.load()
    }
}
