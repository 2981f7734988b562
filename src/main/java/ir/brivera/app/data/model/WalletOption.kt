package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A wallet the user can pick.
 *
 * `usable` defaults to true when the server omits it.
 */
@Serializable
data class WalletOption(
    @SerialName("wallet_id") @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexLongSerializer::class) val balance: Long = 0,
    @Serializable(with = FlexBooleanSerializer::class) val usable: Boolean = true,
)
