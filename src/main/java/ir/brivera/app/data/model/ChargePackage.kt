package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A purchasable credit package. */
@Serializable
data class ChargePackage(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0L,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexLongSerializer::class) val price: Long = 0L,
    @Serializable(with = FlexLongSerializer::class) val credit: Long = 0L,
    @SerialName("is_company") @Serializable(with = FlexBooleanSerializer::class) val isCompany: Boolean = false
)
