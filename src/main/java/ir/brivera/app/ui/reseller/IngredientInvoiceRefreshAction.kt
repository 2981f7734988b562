package ir.brivera.app.ui.reseller

/** Calls the invoice view model's `refresh()`. */
internal class IngredientInvoiceRefreshAction(
    private val viewModel: IngredientInvoiceViewModel,
) : () -> Unit {
    /**
     * Each invocation calls `refresh()`; repeated taps are not filtered here.
     */
    override fun invoke() { viewModel.refresh() }
}
