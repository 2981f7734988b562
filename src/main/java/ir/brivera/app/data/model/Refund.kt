/*
 * Describes a refund record decoded from JSON with kotlinx.serialization, where most scalar fields
 * go through the Flex serializers and snake_case keys map to camelCase properties. The numeric
 * isDone status is read against the companion constants.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional: a missing
 * key decodes to 0, null, false or an empty list.
 */
@Serializable
data class Refund(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexLongSerializer::class)
    @SerialName("order_id") val orderId: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val station: String? = null,
    @Serializable(with = FlexStringSerializer::class) val user: String? = null,
    @Serializable(with = FlexLongSerializer::class) val price: Long = 0,
    /** One of [WAITING], [DONE] or [REJECTED]. */
    @Serializable(with = FlexLongSerializer::class)
    @SerialName("is_done") val isDone: Long = WAITING,
    @Serializable(with = FlexStringSerializer::class) val reference: String? = null,
    @Serializable(with = FlexStringSerializer::class) val note: String? = null,
    @Serializable(with = FlexStringSerializer::class)
    @SerialName("created_at") val createdAt: String? = null,
    @Serializable(with = FlexStringSerializer::class)
    @SerialName("updated_at") val updatedAt: String? = null,
    @Serializable(with = FlexStringSerializer::class) val mobile: String? = null,
    val cards: List<String> = emptyList(),
    @Serializable(with = FlexBooleanSerializer::class) val automatic: Boolean = false,
    @Serializable(with = FlexBooleanSerializer::class)
    @SerialName("can_settle") val canSettle: Boolean = false,
    val order: ResellerOrder? = null,
) {
    /**
     * Status codes stored in isDone. When the is_done key is absent, the default makes the refund
     * WAITING (0).
     */
    companion object {
        const val WAITING = 0L
        const val DONE = 1L
        const val REJECTED = 2L
    }
}
