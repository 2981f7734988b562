/*
 * Serializable bundle of an ingredient invoice, its rows, reseller debts and a nullable payment,
 * each defaulting when absent from input.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IngredientInvoiceDetail(
    val invoice: IngredientInvoice = IngredientInvoice(),
    val rows: List<InvoiceRow> = emptyList(),
    val debts: List<ResellerDebt> = emptyList(),
    val payment: InvoicePayment? = null,
)
