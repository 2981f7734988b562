package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** فاکتورهای مواد اولیه. */
@Serializable data object IngredientInvoicesRoute
