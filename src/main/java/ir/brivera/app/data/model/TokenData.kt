/*
 * Token payload decoded with kotlinx.serialization: a required token plus optional name, user and
 * company ids, and role flags. SerialName maps snake_case keys to camelCase properties, and every
 * optional field is decoded through a Flex serializer.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexBooleanSerializer
import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only token has no default, so decoding fails without it; missing ids become 0, missing flags
 * false, and a missing name null.
 */
@Serializable
data class TokenData(
    val token: String,
    @Serializable(with = FlexStringSerializer::class) val name: String? = null,
    @SerialName("user_id")  @Serializable(with = FlexLongSerializer::class)  val userId: Long = 0,
    @SerialName("company_id") @Serializable(with = FlexLongSerializer::class) val companyId: Long = 0,
    @SerialName("is_admin") @Serializable(with = FlexBooleanSerializer::class) val isAdmin: Boolean = false,
    @SerialName("is_company") @Serializable(with = FlexBooleanSerializer::class) val isCompany: Boolean = false,
    @SerialName("is_reseller") @Serializable(with = FlexBooleanSerializer::class) val isReseller: Boolean = false,
    @SerialName("is_merchant") @Serializable(with = FlexBooleanSerializer::class) val isMerchant: Boolean = false,
)
