package ir.brivera.app.ui.reseller

/** Calls the invoice view model's `load()`. */
internal class IngredientInvoiceLoadAction(
    private val viewModel: IngredientInvoiceViewModel,
) : () -> Unit {
    /**
     * Each invocation calls `load()`; repeated taps are not filtered here.
     */
    override fun invoke() { viewModel.load() }
}
