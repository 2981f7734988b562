/*
 * Announcement model whose every field is decoded through FlexLongSerializer or
 * FlexStringSerializer, with created_at and expired_at mapped from snake_case keys and kept as
 * unparsed strings.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload may omit any key: id then becomes 0L and the text
 * fields null.
 */
@Serializable
data class ResellerAnnouncement(
    @Serializable(with = FlexLongSerializer::class)
    val id: Long = 0L,
    @Serializable(with = FlexStringSerializer::class)
    val title: String? = null,
    @Serializable(with = FlexStringSerializer::class)
    val body: String? = null,
    @SerialName("created_at")
    @Serializable(with = FlexStringSerializer::class)
    val createdAt: String? = null,
    @SerialName("expired_at")
    @Serializable(with = FlexStringSerializer::class)
    val expiredAt: String? = null
)
