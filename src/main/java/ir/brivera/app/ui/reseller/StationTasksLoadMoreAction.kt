/*
 * Holds the view-model so that code taking a plain `() -> Unit` can trigger its loading.
 */
package ir.brivera.app.ui.reseller

/** Calls the view-model's `loadMore`. */
internal class StationTasksLoadMoreAction(private val viewModel: StationTasksViewModel) : () -> Unit {
    override fun invoke() = viewModel.loadMore()
}
