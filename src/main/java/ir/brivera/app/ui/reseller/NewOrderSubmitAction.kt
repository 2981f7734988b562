package ir.brivera.app.ui.reseller

/** Calls the new order view model's `submit()`. */
internal class NewOrderSubmitAction(
    private val viewModel: NewOrderViewModel,
) : () -> Unit {
    /**
     * Each invocation calls `submit()`; repeated taps are not filtered here.
     */
    override fun invoke() { viewModel.submit() }
}
