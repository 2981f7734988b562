package ir.brivera.app.ui.reseller

/** Calls the invoice view model's `pay()`. */
internal class IngredientInvoicePayAction(
    private val viewModel: IngredientInvoiceViewModel,
) : () -> Unit {
    /**
     * Each invocation calls `pay()`; repeated taps are not filtered here.
     */
    override fun invoke() { viewModel.pay() }
}
