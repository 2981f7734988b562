package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

/**
 * One contract of the company: its title, its term and the number of devices it covers. Every
 * field has a default, so a missing key decodes as 0 or null.
 */
@Serializable
data class Contract(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @Serializable(with = FlexStringSerializer::class) val title: String? = null,
    @Serializable(with = FlexStringSerializer::class) val term: String? = null,
    @Serializable(with = FlexLongSerializer::class) val devices: Long = 0,
)
