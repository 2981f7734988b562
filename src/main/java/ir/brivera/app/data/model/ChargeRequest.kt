/*
 * Serializable request body pairing a charge price with a wallet.
 */
package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wallet field serializes under the snake_case key wallet_id.
 */
@Serializable
data class ChargeRequest(
    val price: Long,
    @SerialName("wallet_id") val walletId: Long
)
