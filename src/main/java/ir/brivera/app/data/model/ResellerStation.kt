/*
 * Holds one reseller station record decoded from JSON with kotlinx.serialization, each field read
 * through the Flex serializer named on it. Snake-case keys map to camelCase properties through
 * SerialName, and the single derived value, isShop, is computed from kind on every read.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the input falls back to its declared default, so id becomes 0 and booleans
 * become false; the key is_deactive fills isCollected, and lastSignalAt and createdAt stay as
 * unparsed strings.
 */
@Serializable
data class ResellerStation(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0L,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexStringSerializer::class) val kind: String? = null,
    @Serializable(with = FlexStringSerializer::class) val type: String? = null,
    @Serializable(with = FlexStringSerializer::class) val company: String? = null,
    @SerialName("is_active") @Serializable(with = FlexBooleanSerializer::class) val isActive: Boolean = false,
    @SerialName("is_supportmod") @Serializable(with = FlexBooleanSerializer::class) val isSupportMode: Boolean = false,
    @SerialName("is_deactive") @Serializable(with = FlexBooleanSerializer::class) val isCollected: Boolean = false,
    @SerialName("last_signal_at") @Serializable(with = FlexStringSerializer::class) val lastSignalAt: String? = null,
    @SerialName("created_at") @Serializable(with = FlexStringSerializer::class) val createdAt: String? = null,
    @SerialName("show_idle_video") @Serializable(with = FlexBooleanSerializer::class) val showIdleVideo: Boolean = false,
    @Serializable(with = FlexStringSerializer::class) val terminal: String? = null,
    @Serializable(with = FlexStringSerializer::class) val serial: String? = null,
    @SerialName("pos_type") @Serializable(with = FlexStringSerializer::class) val posType: String? = null,
    @SerialName("network_type") @Serializable(with = FlexStringSerializer::class) val networkType: String? = null,
    @SerialName("body_serial") @Serializable(with = FlexStringSerializer::class) val bodySerial: String? = null,
    @SerialName("software_version") @Serializable(with = FlexStringSerializer::class) val softwareVersion: String? = null,
) {
    // Match is exact and case-sensitive, so a null kind or "Shop" yields false.
    val isShop: Boolean get() = kind == "shop"
}
