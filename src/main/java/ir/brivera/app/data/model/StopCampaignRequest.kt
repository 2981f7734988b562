/*
 * Serializable request body whose only field, an optional stop reason, uses the stop_reason key.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StopCampaignRequest(
    @SerialName("stop_reason")
    val stopReason: String? = null
)
