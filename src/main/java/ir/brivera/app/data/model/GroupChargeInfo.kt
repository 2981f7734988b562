/*
 * Serializable group charge data: a company wallet id, a headcount and wallet balances.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Numbers decode through FlexLongSerializer, and absent fields default to zero or an empty list.
 */
@Serializable
data class GroupChargeInfo(
    @SerialName("company_wallet_id") @Serializable(with = FlexLongSerializer::class) val companyWalletId: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val headcount: Long = 0,
    val wallets: List<WalletBalance> = emptyList(),
)
