/*
 * Pages through contracts by plugging the repository's contracts call into the shared paging base.
 * fetchPage asks for one page, and itemsOf and metaOf split each answer into its rows and its page
 * metadata. Init starts the first load once the overrides exist.
 */
package ir.brivera.app.ui.company

import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Contract
import ir.brivera.app.data.model.ContractsPage
import ir.brivera.app.data.model.PageMeta
import javax.inject.Inject

@HiltViewModel
class ContractsViewModel @Inject constructor(
    private val repository: ModaamRepository,
) : PagedViewModel<ContractsPage, Contract>() {

    override suspend fun fetchPage(page: Int): ApiResult<ContractsPage> =
        repository.contracts(page)

    override fun itemsOf(answer: ContractsPage): List<Contract> = answer.data

    override fun metaOf(answer: ContractsPage): PageMeta = answer.meta

    init {
        load()
    }
}
