package ir.brivera.app.core.network

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/** The current element as a [JsonPrimitive], or null when it is JSON null (or not primitive). */
internal fun Decoder.primitive(): JsonPrimitive? {
    // With any other decoder, the Flex serializers fall back to their defaults.
    val json = this as? JsonDecoder ?: return null
    // The whole element is read, so arrays and objects are consumed and skipped rather than
    // failing.
    return when (val el = json.decodeJsonElement()) {
        is JsonNull -> null
        is JsonPrimitive -> el
        else -> null
    }
}
