/*
 * Models a payable cheque decoded with kotlinx.serialization, holding its total, paid state,
 * expiry, linked item and station, and the wallets offered for payment.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so each JSON key is optional and a missing one decodes as 0, empty
 * text, false or null. Snake_case keys map through SerialName, with isPaid read from is_payed.
 */
@Serializable
data class Cheque(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @SerialName("unique_id") val uniqueId: String = "",

    @SerialName("station_id") @Serializable(with = FlexLongSerializer::class) val stationId: Long = 0,
    @SerialName("item_id") @Serializable(with = FlexLongSerializer::class) val itemId: Long = 0,
    @SerialName("price_total") @Serializable(with = FlexLongSerializer::class) val priceTotal: Long = 0,

    @SerialName("is_payed") @Serializable(with = FlexBooleanSerializer::class) val isPaid: Boolean = false,
    @SerialName("expired_at") @Serializable(with = FlexStringSerializer::class) val expiredAt: String? = null,

    val item: ItemRef? = null,
    val station: StationRef? = null,

    val wallets: List<WalletOption>? = null,
    @SerialName("default_wallet_id") @Serializable(with = FlexLongSerializer::class) val defaultWalletId: Long = 0,
)
