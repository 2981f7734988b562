package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A wallet of the company. A blank or missing name falls back to the
 * default name for the wallet id.
 */
@Serializable
data class CompanyWallet(
    @SerialName("wallet_id") @Serializable(with = FlexLongSerializer::class) val id: Long = 0L,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexLongSerializer::class) val balance: Long = 0L,
    @SerialName("time_limited") @Serializable(with = FlexBooleanSerializer::class) val timeLimited: Boolean = false,
) {
    /**
     * A name of only whitespace also falls back. This getter has no backing field, so it is never
     * serialized. A missing wallet_id leaves id at 0, which is passed on unchanged.
     */
    val displayName: String get() = name?.takeIf { it.isNotBlank() } ?: Wallet.defaultName(id)
}
