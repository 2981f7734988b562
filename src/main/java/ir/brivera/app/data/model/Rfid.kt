/*
 * Holds one RFID record decoded by kotlinx.serialization, with every field passed through a custom
 * serializer and the snake_case JSON keys mapped onto camelCase properties.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because every property has a default, missing JSON keys still decode: the id fields become 0 and
 * the string fields become null.
 */
@Serializable
data class Rfid(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    @SerialName("buntee_serial") @Serializable(with = FlexStringSerializer::class) val bunteeSerial: String? = null,
    @Serializable(with = FlexStringSerializer::class) val serial: String? = null,
    @SerialName("company_id") @Serializable(with = FlexLongSerializer::class) val companyId: Long = 0,
    @SerialName("created_at") @Serializable(with = FlexStringSerializer::class) val createdAt: String? = null
)
