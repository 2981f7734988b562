package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A station's editable settings, under the JSON names [ResellerStation] reads them with.
 */
@Serializable
data class StationUpdateRequest(
    val name: String,
    @SerialName("is_supportmod") val isSupportMode: Boolean,
    @SerialName("show_idle_video") val showIdleVideo: Boolean,
)
