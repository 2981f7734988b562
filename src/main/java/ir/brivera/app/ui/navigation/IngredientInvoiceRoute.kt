package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** فاکتورِ مواد اولیه. */
@Serializable data class IngredientInvoiceRoute(val id: Long)
