/*
 * Lenient decoder for JSON long fields that may arrive as integers, decimals or numeric strings.
 * Unparseable or null values become 0 instead of aborting the decode.
 */
package ir.brivera.app.core.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/** Accepts an integer, a whole number printed as "1500000.0", or a numeric string, and tolerates null → 0. */
object FlexLongSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FlexLong", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): Long {
        val p = decoder.primitive() ?: return 0L
        // Decimals are rounded half up by Math.round, so 1500000.0 gives 1500000 and 2.5 gives 3.
        // NaN gives 0, and out-of-range values clamp to the Long bounds.
        return p.longOrNull
            ?: p.doubleOrNull?.let { java.lang.Math.round(it) }
            ?: p.contentOrNull?.trim()?.parseLong()
            ?: 0L
    }

    override fun serialize(encoder: Encoder, value: Long) = encoder.encodeLong(value)

    /**
     * The trimmed text is tried first as a whole number, then as a decimal rounded the same way.
     * If both fail it yields null, and deserialize then returns 0.
     */
    private fun String.parseLong(): Long? =
        toLongOrNull() ?: toDoubleOrNull()?.let { java.lang.Math.round(it) }
}
