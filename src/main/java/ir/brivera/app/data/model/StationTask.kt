package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A command sent to a station ("startup", "hood"), under the same JSON key as [TaskRequest]'s,
 * and whether the station has received it.
 */
@Serializable
data class StationTask(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @SerialName("command") val kind: String = "",
    @Serializable(with = FlexStringSerializer::class) val station: String? = null,
    @SerialName("created_at") @Serializable(with = FlexStringSerializer::class) val createdAt: String? = null,
    @SerialName("is_received") @Serializable(with = FlexBooleanSerializer::class) val isReceived: Boolean = false,
)
