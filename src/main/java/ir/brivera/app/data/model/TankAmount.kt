/*
 * Holds the capacity for one ingredient id and rep; all fields are required, and ingredientId uses
 * the ingredient_id key.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TankAmount(
    @SerialName("ingredient_id") val ingredientId: Long,
    val rep: Long,
    val capacity: Long,
)
