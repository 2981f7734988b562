/*
 * Request body with a numeric is_done flag plus optional reference and card_number, both
 * defaulting to null.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefundUpdateRequest(
    @SerialName("is_done") val isDone: Long,
    val reference: String? = null,
    @SerialName("card_number") val cardNumber: String? = null
)
