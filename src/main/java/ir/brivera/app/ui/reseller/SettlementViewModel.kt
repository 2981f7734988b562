/*
 * Pages through one settlement's orders. The route id read from saved state selects the
 * settlement, and `load()` in `init` fetches the first page at creation. Each `SettlementDetail`
 * answer is split into its order rows and its paging metadata for `PagedViewModel`.
 */
package ir.brivera.app.ui.reseller

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.SettlementDetail
import ir.brivera.app.data.model.SettlementOrder
import ir.brivera.app.ui.company.PagedViewModel
import ir.brivera.app.ui.navigation.SettlementRoute
import javax.inject.Inject

/** The orders of one settlement, page by page. */
class SettlementViewModel @Inject constructor(
    private val repository: ModaamRepository,
    savedStateHandle: SavedStateHandle,
) : PagedViewModel<SettlementDetail, SettlementOrder>() {
    val route = savedStateHandle.toRoute<SettlementRoute>()

    init {
        load()
    }

    /**
     * Only the route's id is sent. The page number comes from `PagedViewModel`.
     */
    override suspend fun fetchPage(page: Int) = repository.settlement(route.id, page)

    override fun itemsOf(answer: SettlementDetail) = answer.data
    override fun metaOf(answer: SettlementDetail) = answer.meta
}
