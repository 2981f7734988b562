/*
 * Pairs an optional at string with a list of SignalFlag values.
 */
package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.Serializable

/**
 * Missing flags decode to an empty list.
 */
@Serializable
data class StationSignal(
    @Serializable(with = FlexStringSerializer::class) val at: String? = null,
    val flags: List<SignalFlag> = emptyList()
)
