package ir.brivera.app.domain

/**
 * Pulls the bare **order id** out of a scanned code.
 *
 * Accepts:
 *  - a payload that is itself an id (checked against [ID]) → returned lowercased,
 *  - a QR URL/deep-link (`/qrcode/<id>`, `/cheque/<id>`) → the `<id>` path segment, lowercased,
 *  - a trailing segment of any other payload, if it is itself an id.
 * Returns null when nothing order-id-shaped is present.
 */
object ScanCode {
    // `matches` anchors; the group pattern below only needs `find`.
    private val ID = Regex("(?=[0-9a-f]*[a-f])[0-9a-fA-F]{13,32}", RegexOption.IGNORE_CASE)
    private val IN_URL = Regex("(?:qrcode|cheque)/((?=[0-9a-f]*[a-f])[0-9a-fA-F]{13,32})", RegexOption.IGNORE_CASE)

    fun extract(raw: String?): String? {
        val s = raw?.trim().orEmpty()
        if (s.isEmpty()) return null
        if (ID.matches(s)) return s.lowercase()
        IN_URL.find(s)?.groupValues?.getOrNull(1)?.let { return it.lowercase() }
        // Last chance: the final `/`-`:` segment, if it is itself order-id-shaped.
        val tail = s.substringAfterLast(':').substringAfterLast('/').trim()
        return if (ID.matches(tail)) tail.lowercase() else null
    }
}
