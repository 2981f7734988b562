/*
 * Lenient decoder for JSON boolean fields. It reads the raw element and tries a boolean, then an
 * integer, then text, and falls back to false instead of failing the whole decode.
 */
package ir.brivera.app.core.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

/** Accepts booleans, 0/1 ints, "true"/"false"/"1"/"0"/"yes" strings, and null → false. */
object FlexBooleanSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FlexBoolean", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean {
        // JSON null, an array or object, or a non-JSON decoder all read as false.
        val p = decoder.primitive() ?: return false
        // The order matters here: a whole number such as 2 or -1 counts as true, and only 0 counts
        // as false.
        return p.booleanOrNull
            ?: p.longOrNull?.let { it != 0L }
            ?: p.contentOrNull?.trim()?.lowercase()?.let {
                // After trimming and lowercasing, " Yes" or "TRUE" gives true, while "no" or "1.5"
                // gives false.
                when (it) { "1", "true", "yes" -> true; else -> false }
            }
            ?: false
    }

    override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeBoolean(value)
}
