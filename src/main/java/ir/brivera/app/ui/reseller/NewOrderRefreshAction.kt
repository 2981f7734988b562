package ir.brivera.app.ui.reseller

/** Calls the new order view model's `refresh()`. */
internal class NewOrderRefreshAction(
    private val viewModel: NewOrderViewModel,
) : () -> Unit {
    /**
     * Each invocation calls `refresh()`; repeated taps are not filtered here.
     */
    override fun invoke() { viewModel.refresh() }
}
