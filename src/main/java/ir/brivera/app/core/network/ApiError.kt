package ir.brivera.app.core.network

/**
 * A failure, shaped for presentation: its [kind], a [message] to show, the HTTP
 * [status] if there was one, and any field-level errors.
 */
data class ApiError(
    val kind: Kind,
    val message: String,
    val status: Int? = null,
    /** Field-level messages, keyed by field name. */
    val fieldErrors: Map<String, List<String>> = emptyMap(),
) {
    /**
     * ApiMessages has one entry per kind, plus unreadable, which has no kind of its own.
     */
    enum class Kind {
        Network, Timeout, Unauthorized, Forbidden, NotFound, Conflict, Validation, Server, Unexpected
    }

    /** Whether this is a network or timeout problem. */
    val isConnectivity: Boolean get() = kind == Kind.Network || kind == Kind.Timeout
}
