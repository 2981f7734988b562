/*
 * Holds one reseller company record decoded by kotlinx.serialization, with each property read
 * through its own custom serializer.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that omits a key still decodes: id becomes 0, legal
 * becomes false, and name, mobile and telephone become null.
 */
@Serializable
data class ResellerCompany(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0L,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexBooleanSerializer::class) val legal: Boolean = false,
    @Serializable(with = FlexStringSerializer::class) val mobile: String? = null,
    @Serializable(with = FlexStringSerializer::class) val telephone: String? = null,
)
