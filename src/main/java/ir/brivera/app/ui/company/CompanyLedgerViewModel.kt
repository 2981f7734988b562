package ir.brivera.app.ui.company

import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.CompanyCharge
import ir.brivera.app.data.model.CompanyLedger
import ir.brivera.app.data.model.PageMeta

import javax.inject.Inject

/**
 * The company's charges, paged through the shared paged view model.
 */
class CompanyLedgerViewModel @Inject constructor(
    private val repository: ModaamRepository,
) : PagedViewModel<CompanyLedger, CompanyCharge>() {

    init {
        load()
    }

    /**
     * The page index goes to the repository unchanged.
     */
    override suspend fun fetchPage(page: Int) = repository.companyCharges(page)
    override fun itemsOf(answer: CompanyLedger): List<CompanyCharge> = answer.data
    override fun metaOf(answer: CompanyLedger): PageMeta = answer.meta

    /**
     * The screen resumed: invalidates the list, except on the first call, which the fetch
     * launched on creation already covers.
     */
    fun onResumed() {
        // The first resume is skipped. Later ones, such as returning from another screen, refetch.
        if (loaded) invalidate()
        loaded = true
    }

    /**
     * This is set only by onResumed and stays false until the first resume.
     */
    private var loaded = false
}
