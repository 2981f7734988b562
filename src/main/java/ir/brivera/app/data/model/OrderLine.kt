package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One line of an order: an ingredient and its quantity. */
@Serializable
data class OrderLine(
    @SerialName("ingredient_id") val ingredientId: Long,
    val qty: Long,
)
