package ir.brivera.app.core.session

/** Where the network layer reads the token to sign requests with. */
interface TokenSource {
    /** The held token, or null when signed out. */
    val token: String?
}
