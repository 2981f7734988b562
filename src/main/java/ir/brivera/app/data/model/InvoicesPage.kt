package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

/** A page of invoices with its paging metadata. */
@Serializable
data class InvoicesPage(
    val data: List<Invoice> = emptyList(),
    val meta: PageMeta = PageMeta(),
)
