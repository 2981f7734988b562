package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload for a new order. Required root fields:
 * delivery_type_id, delivery_at, delivery_city_id, items[].
 */
@Serializable
data class NewOrderRequest(
    @SerialName("delivery_type_id") val deliveryTypeId: Long,
    @SerialName("delivery_at") val deliveryAt: String,
    @SerialName("delivery_city_id") val deliveryCityId: Long,
    val items: List<OrderLine>,
)
