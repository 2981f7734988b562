package ir.brivera.app.ui.reseller

/** Calls the new order view model's `load()`. */
internal class NewOrderLoadAction(
    private val viewModel: NewOrderViewModel,
) : () -> Unit {
    /**
     * Each invocation calls `load()`; repeated taps are not filtered here.
     */
    override fun invoke() { viewModel.load() }
}
