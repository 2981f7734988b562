package ir.brivera.app.core.network

import java.io.IOException
import java.io.InterruptedIOException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Turns whatever went wrong with a call into an [ApiError] carrying the text of [messages].
 * The server's own message, when it sends one, is shown in place of the generic text.
 */
class ErrorParser(
    private val json: Json,
    private val messages: ApiMessages,
) {
    /** The call never produced a response, or its body could not be decoded. */
    fun fromThrowable(cause: Throwable): ApiError = when (cause) {
        is InterruptedIOException -> ApiError(ApiError.Kind.Timeout, messages.timeout)
        is IOException -> ApiError(ApiError.Kind.Network, messages.network)
        is SerializationException -> unreadable()
        else -> ApiError(ApiError.Kind.Unexpected, messages.unexpected)
    }

    /** A non-2xx response: its [code] picks the kind, its [raw] body may add a message and field errors. */
    fun fromHttp(code: Int, raw: String?): ApiError {
        val kind = when (code) {
            401 -> ApiError.Kind.Unauthorized
            403 -> ApiError.Kind.Forbidden
            404 -> ApiError.Kind.NotFound
            409 -> ApiError.Kind.Conflict
            400, 422 -> ApiError.Kind.Validation
            in 500..599 -> ApiError.Kind.Server
            else -> ApiError.Kind.Unexpected
        }
        val body = parse(raw)
        return ApiError(
            kind = kind,
            message = body?.message() ?: text(kind),
            status = code,
            fieldErrors = body?.fieldErrors().orEmpty(),
        )
    }

    /** A 2xx whose body is missing or lacks the data asked for. */
    fun unreadable(): ApiError = ApiError(ApiError.Kind.Unexpected, messages.unreadable)

    /** A 2xx whose envelope says `success: false`. */
    fun rejected(message: String?): ApiError =
        ApiError(ApiError.Kind.Unexpected, message?.takeIf { it.isNotBlank() } ?: messages.unexpected)

    private fun text(kind: ApiError.Kind): String = when (kind) {
        ApiError.Kind.Network -> messages.network
        ApiError.Kind.Timeout -> messages.timeout
        ApiError.Kind.Unauthorized -> messages.unauthorized
        ApiError.Kind.Forbidden -> messages.forbidden
        ApiError.Kind.NotFound -> messages.notFound
        ApiError.Kind.Conflict -> messages.conflict
        ApiError.Kind.Validation -> messages.validation
        ApiError.Kind.Server -> messages.server
        ApiError.Kind.Unexpected -> messages.unexpected
    }

    private fun parse(raw: String?): JsonObject? =
        raw?.takeIf { it.isNotBlank() }?.let { runCatching { json.parseToJsonElement(it) as? JsonObject }.getOrNull() }

    private fun JsonObject.message(): String? =
        (get("message") as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }

    /** `"errors": { "email": ["…"] }`; a field given a single string counts as a list of one. */
    private fun JsonObject.fieldErrors(): Map<String, List<String>> {
        val errors = get("errors") as? JsonObject ?: return emptyMap()
        return errors.mapValues { (_, value) ->
            when (value) {
                is JsonArray -> value.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
                is JsonPrimitive -> listOfNotNull(value.contentOrNull)
                else -> emptyList()
            }
        }
    }
}
