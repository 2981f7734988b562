/*
 * Holds one company package decoded by kotlinx.serialization, with numbers read through
 * FlexLongSerializer and the name through FlexStringSerializer.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults make every key optional: missing numbers decode as 0 and a missing name as null, while
 * creditNet reads the credit_net key.
 */
@Serializable
data class CompanyPackage(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0L,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexLongSerializer::class) val price: Long = 0L,
    @Serializable(with = FlexLongSerializer::class) val credit: Long = 0L,
    @SerialName("credit_net") @Serializable(with = FlexLongSerializer::class) val creditNet: Long = 0L,
)
