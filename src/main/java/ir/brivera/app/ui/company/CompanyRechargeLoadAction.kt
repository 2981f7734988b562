/*
 * Function object whose every call asks the view model to reload.
 */
package ir.brivera.app.ui.company

private class CompanyRechargeLoadAction(
    private val viewModel: CompanyRechargeViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.load()
    }
}
