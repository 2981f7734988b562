/*
 * Models a city read through kotlinx.serialization, with custom serializers handling both fields.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to id 0 and a null name.
 */
@Serializable
data class City(
    @Serializable(with = FlexLongSerializer::class)
    val id: Long = 0L,
    @Serializable(with = FlexStringSerializer::class)
    val name: String? = null
)
