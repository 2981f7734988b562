/*
 * Holds a company's ID, name, contact fields and wallet ID, decoded by kotlinx.serialization, with
 * each property going through a custom long or string serializer.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode as 0 or null; walletId reads
 * the wallet_id key.
 */
@Serializable
data class CompanyDetails(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0L,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexStringSerializer::class) val mobile: String? = null,
    @Serializable(with = FlexStringSerializer::class) val telephone: String? = null,
    @Serializable(with = FlexStringSerializer::class) val email: String? = null,
    @Serializable(with = FlexStringSerializer::class) val address: String? = null,
    @SerialName("wallet_id") @Serializable(with = FlexLongSerializer::class) val walletId: Long = 0L,
)
