package ir.brivera.app.ui.reseller

/** Calls the invoice list view model's `loadMore()`. */
internal class IngredientInvoicesLoadMoreAction(
    private val viewModel: IngredientInvoicesViewModel,
) : () -> Unit {
    /**
     * Each invocation calls `loadMore()`; repeated calls are not filtered here.
     */
    override fun invoke() { viewModel.loadMore() }
}
