package ir.brivera.app.domain

/**
 * Dotted-numeric version, parsed from and compared against a displayed-version string.
 *
 * Missing segments compare as 0, so `1.0` equals `1.0.0`.
 */
data class AppVersion(val parts: List<Int>) : Comparable<AppVersion> {

    override fun compareTo(other: AppVersion): Int {
        val n = maxOf(parts.size, other.parts.size)
        for (i in 0 until n) {
            val a = parts.getOrElse(i) { 0 }
            val b = other.parts.getOrElse(i) { 0 }
            if (a != b) return a.compareTo(b)
        }
        return 0
    }

    override fun toString(): String = parts.joinToString(".")

    companion object {
        /**
         * Parses e.g. `"1.0.21-beta"` → `[1,0,21]`; everything from the first character that is
         * neither a digit nor `.` is dropped. Null if no numeric segment remains.
         */
        fun parse(text: String?): AppVersion? {
            val clean = (text.orEmpty())
                .trim()
                .removePrefix("")
                .removePrefix("")
                .takeWhile { it.isDigit() || it == '.' }
            val segs = clean.split('.')
                .filter { it.isNotEmpty() }
                .mapNotNull { it.toIntOrNull() }
            return if (segs.isEmpty()) null else AppVersion(segs)
        }
    }
}
