/*
 * Serializable request body carrying a menu item's sell price and active flag under snake_case
 * JSON keys.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuUpdateRequest(
    @SerialName("sell_price") val sellPrice: Long,
    @SerialName("is_active")  val isActive: Boolean,
)
