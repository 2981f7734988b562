package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** New ingredient-order form. */
@Serializable
data object NewIngredientOrderRoute
