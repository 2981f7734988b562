/*
 * Holds one notification record decoded with kotlinx.serialization; every property has a default,
 * so a payload that omits any key still decodes into an instance.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property except id is parsed through FlexStringSerializer, and the JSON key created_at is
 * mapped onto createdAt.
 */
@Serializable
data class AppNotification(
    val id: String = "",
    @Serializable(FlexStringSerializer::class) val kind: String? = null,
    @Serializable(FlexStringSerializer::class) val title: String? = null,
    @Serializable(FlexStringSerializer::class) val body: String? = null,
    @Serializable(FlexStringSerializer::class) val screen: String? = null,
    @SerialName("created_at") @Serializable(FlexStringSerializer::class) val createdAt: String? = null,
)
