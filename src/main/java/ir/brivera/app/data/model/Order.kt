package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An order. Fields are read with the flexible serializers and all have defaults,
 *  so a missing field decodes to its default. */
@Serializable
data class Order(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @SerialName("station_id") @Serializable(with = FlexLongSerializer::class) val stationId: Long = 0,
    @SerialName("price_total") @Serializable(with = FlexLongSerializer::class) val priceTotal: Long = 0,
    @SerialName("wallet_id") @Serializable(with = FlexLongSerializer::class) val walletId: Long = 0,
    @SerialName("is_credit") @Serializable(with = FlexBooleanSerializer::class) val isCredit: Boolean = false,
    @SerialName("payment_getway_id") @Serializable(with = FlexLongSerializer::class) val gatewayId: Long = 0,
    @SerialName("created_at") @Serializable(with = FlexStringSerializer::class) val createdAt: String? = null,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @SerialName("thumbnail_python_url") @Serializable(with = FlexStringSerializer::class) val thumbnailUrl: String? = null,
    val station: StationRef? = null,
)
