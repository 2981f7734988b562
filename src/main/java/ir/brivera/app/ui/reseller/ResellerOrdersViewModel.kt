/*
 * Pages through the reseller's orders, optionally for a single station and optionally only those
 * with errors. The route in saved state supplies the station id. `PagedViewModel` calls
 * `fetchPage` for each page and uses `itemsOf` and `metaOf` to split each `Page` into rows and
 * paging metadata.
 */
package ir.brivera.app.ui.reseller

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Page
import ir.brivera.app.data.model.ResellerOrder
import ir.brivera.app.ui.company.PagedViewModel
import ir.brivera.app.ui.navigation.ResellerOrdersRoute
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ResellerOrdersViewModel @Inject constructor(
    private val repository: ModaamRepository,
    savedStateHandle: SavedStateHandle,
) : PagedViewModel<Page<ResellerOrder>, ResellerOrder>() {
    val route = savedStateHandle.toRoute<ResellerOrdersRoute>()

    /** Whether the listing is limited to orders with errors. */
    private val _errorsOnly = MutableStateFlow(false)
    val errorsOnly: StateFlow<Boolean> = _errorsOnly.asStateFlow()

    init {
        // Starts the first page as soon as the view-model is created.
        load()
    }

    /**
     * Choosing the value already set returns early and skips a reload. Otherwise the flag is
     * changed before `refresh()`, so the following `fetchPage` calls send the new filter.
     */
    fun showErrorsOnly(only: Boolean) {
        if (_errorsOnly.value == only) return
        _errorsOnly.value = only
        refresh()
    }

    override suspend fun fetchPage(page: Int) = repository.resellerOrders(route.stationId, _errorsOnly.value, page)

    override fun itemsOf(answer: Page<ResellerOrder>) = answer.data
    override fun metaOf(answer: Page<ResellerOrder>) = answer.meta
}
