package ir.brivera.app.core.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.contentOrNull

/** Accepts a string, a number, or a boolean and keeps it as text (non-primitive or null → null). */
object FlexStringSerializer : KSerializer<String?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FlexString", PrimitiveKind.STRING)

    /**
     * Numbers and booleans keep their JSON text, e.g. 12.50 becomes "12.50" and true becomes
     * "true". JSON null, arrays and objects give null.
     */
    override fun deserialize(decoder: Decoder): String? = decoder.primitive()?.contentOrNull

    override fun serialize(encoder: Encoder, value: String?) {
        // Null is written as JSON null, never as an empty string.
        if (value == null) encoder.encodeNull() else encoder.encodeString(value)
    }
}
