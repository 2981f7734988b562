package ir.brivera.app.domain

import java.net.URI

/**
 * Parses the URLs we open in-app and maps them to a [ReturnTarget].
 *
 * Two shapes are accepted:
 *  - the deep link `brivera://return/<slug>`;
 *  - an http(s) link `https://<one of [hosts]>/app/return/<slug>`.
 */
object ReturnLink {

    // Hosts we treat as ours.
    private val hosts = setOf("brivera.com", "")
    private const val PATH = "/app/return/"

    /** `null` if [url] isn't one of ours. */
    fun parse(url: String?): ReturnTarget? {
        if (url.isNullOrBlank()) return null
        val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return null
        val host = uri.host?.lowercase() ?: return null
        val path = uri.path ?: ""
        val slug = when (uri.scheme?.lowercase()) {
            // brivera://return/<slug> → host "return"
            "brivera" -> if (host != "return") return null else path.trimStart('/')
            // https://<host>/app/return/<slug>
            "http", "https" -> if (host !in hosts || !path.startsWith(PATH)) return null else path.removePrefix(PATH)
            else -> return null
        }
        return ReturnTarget.bySlug(slug.trimEnd('/'))
    }
}
