/*
 * Serializable list of tank amounts with no default, so decoded input must include the capacities
 * field.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RefillRequest(
    val capacities: List<TankAmount>
)
