/*
 * Serializable pair of an optional name and an order count, each falling back to null or zero when
 * its key is absent.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TopItem(
    @Serializable(FlexStringSerializer::class) val name: String? = null,
    @Serializable(FlexLongSerializer::class) val orders: Long = 0,
)
