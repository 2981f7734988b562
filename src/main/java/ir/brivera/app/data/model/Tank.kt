/*
 * Holds one tank decoded from snake_case JSON keys, with each field read through the Flex
 * serializers; any absent field takes its default, so rep falls back to 1.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Tank(
    @SerialName("ingredient_id") @Serializable(with = FlexLongSerializer::class) val ingredientId: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val rep: Long = 1,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexStringSerializer::class) val unit: String? = null,
    @Serializable(with = FlexLongSerializer::class) val capacity: Long = 0,
    @SerialName("full_capacity") @Serializable(with = FlexLongSerializer::class) val fullCapacity: Long = 0,
) {
    /**
     * Joins ingredient id and rep with a hyphen, so ingredient 7 with rep 2 gives "7-2".
     */
    val key: String get() = "$ingredientId-$rep"
}
