/*
 * A () -> Unit that forwards each invocation to the view model's openRequest.
 */
package ir.brivera.app.ui.company

private class OpenRequestAction(
    private val viewModel: CompanyCreditViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.openRequest()
    }
}
