package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

/**
 * A signal given as `{name, value}`; both fields are optional and read
 * through [FlexStringSerializer].
 */
@Serializable
data class SignalFlag(
    @Serializable(with = FlexStringSerializer::class)
    val name: String? = null,
    @Serializable(with = FlexStringSerializer::class)
    val value: String? = null,
)
