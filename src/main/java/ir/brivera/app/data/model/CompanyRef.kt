/*
 * Holds a company's id and name as decoded by kotlinx.serialization.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as id 0 and name null.
 */
@Serializable
data class CompanyRef(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0L,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
)
