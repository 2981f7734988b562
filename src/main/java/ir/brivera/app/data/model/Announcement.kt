/*
 * Serializable announcement record whose four fields each decode through a custom flex serializer;
 * a key missing from the payload falls back to its default, 0 for id and null for the rest.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Announcement(
    @Serializable(with = FlexLongSerializer::class)
    val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class)
    val name: String? = null,
    @Serializable(with = FlexStringSerializer::class)
    val description: String? = null,
    @SerialName("created_at")
    @Serializable(with = FlexStringSerializer::class)
    val createdAt: String? = null,
)
