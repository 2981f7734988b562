package ir.brivera.app.ui.company

import ir.brivera.app.core.network.ApiError
import ir.brivera.app.data.model.InvoiceDetail

/** State of the invoice detail screen. */
data class InvoiceState(
    val detail: InvoiceDetail? = null,
    val loading: Boolean = true,
    val error: ApiError? = null,
    val opening: Boolean = false,
)
