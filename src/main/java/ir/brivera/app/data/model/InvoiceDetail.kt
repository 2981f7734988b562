/*
 * Serializable invoice bundle whose fields all have defaults, so absent keys still decode.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceDetail(
    val invoice: Invoice = Invoice(),
    val buyer: CompanyDetails? = null,
    val rows: List<InvoiceRow> = emptyList(),
)
