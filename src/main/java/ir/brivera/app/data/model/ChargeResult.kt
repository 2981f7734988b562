/*
 * Carries wallet, balance and headcount figures decoded from JSON, with each Long read through
 * FlexLongSerializer.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as 0, and wallet_id and employee_balance map the snake_case JSON keys onto
 * camelCase properties.
 */
@Serializable
data class ChargeResult(
    @SerialName("wallet_id") @Serializable(with = FlexLongSerializer::class) val walletId: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val balance: Long = 0,
    @SerialName("employee_balance") @Serializable(with = FlexLongSerializer::class)
    val employeeBalance: Long = 0,
    @Serializable(with = FlexLongSerializer::class) val headcount: Long = 0,
)
