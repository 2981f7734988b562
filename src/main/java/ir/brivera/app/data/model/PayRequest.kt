/*
 * Serializable data class holding a string ID and a nullable long ID under snake_case JSON keys.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayRequest(
    @SerialName("unique_id") val uniqueId: String,
    @SerialName("wallet_id") val walletId: Long?
)
