package ir.brivera.app.core.network

import kotlinx.serialization.Serializable

/**
 * The wrapper around every ModaamApi response: `{ "success": ..., "message": ..., "data": ... }`.
 * [ApiCaller] unpacks it.
 */
@Serializable
data class Envelope<T>(
    @Serializable(with = FlexBooleanSerializer::class) val success: Boolean = false,
    @Serializable(with = FlexStringSerializer::class) val message: String? = null,
    val data: T? = null,
)
