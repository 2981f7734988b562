/*
 * Holds a serializable station id and optional name, decoded through custom serializers.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

/**
 * When a field is missing from the input, id decodes to 0 and name to null.
 */
@Serializable
data class StationRef(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null
)
