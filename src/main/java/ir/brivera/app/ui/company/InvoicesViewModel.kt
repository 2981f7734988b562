/*
 * Fits the invoice list into the shared paging base class. Each page request calls the
 * repository's invoices call. The answer is then split into its item list and its paging metadata.
 */
package ir.brivera.app.ui.company

import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Invoice
import ir.brivera.app.data.model.InvoicesPage
import ir.brivera.app.data.model.PageMeta
import javax.inject.Inject

class InvoicesViewModel @Inject constructor(
    private val repository: ModaamRepository,
) : PagedViewModel<InvoicesPage, Invoice>() {

    init { load() }

    override suspend fun fetchPage(page: Int) = repository.invoices(page)
    override fun itemsOf(answer: InvoicesPage): List<Invoice> = answer.data
    override fun metaOf(answer: InvoicesPage): PageMeta = answer.meta
}
