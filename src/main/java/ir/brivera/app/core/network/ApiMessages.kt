package ir.brivera.app.core.network

/**
 * The words shown for each kind of failed call.
 */
data class ApiMessages(
    val network: String,
    val timeout: String,
    val unauthorized: String,
    val forbidden: String,
    val notFound: String,
    val conflict: String,
    val validation: String,
    val server: String,
    val unexpected: String,
    val unreadable: String,
)
