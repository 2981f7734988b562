/*
 * Serializable item record whose every field is decoded through a custom serializer from the core
 * network package.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys take the defaults: id and sellPrice become 0, name and thumbnail null;
 * thumbnail is read from the thumbnail_python key.
 */
@Serializable
data class ItemRef(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexStringSerializer::class) @SerialName("thumbnail_python") val thumbnail: String? = null,
    @Serializable(with = FlexLongSerializer::class) @SerialName("sell_price") val sellPrice: Long = 0,
)
