package ir.brivera.app.notifications

import android.content.Context
import androidx.core.content.edit

/** Tracks which notification ids have been shown and whether the baseline has been primed. */
class NotificationStore(context: Context) {

    private val prefs = context.getSharedPreferences("notifications", Context.MODE_PRIVATE)

    /** True once [markSeen] has recorded a set of ids. */
    val primed: Boolean get() = prefs.getBoolean(KEY_PRIMED, false)

    val seen: Set<String> get() = prefs.getStringSet(KEY_SEEN, emptySet()) ?: emptySet()

    /** Marks [ids] as shown (and primed), keeping only the most recent [MAX_SEEN] to bound growth. */
    fun markSeen(ids: Collection<String>) {
        // New ids come first so they always survive the cap; e.g. 5 new plus 300 stored keeps the
        // 5 and 295 stored ones.
        val merged = (ids + seen).distinct().take(MAX_SEEN).toSet()
        prefs.edit { putStringSet(KEY_SEEN, merged); putBoolean(KEY_PRIMED, true) }
    }

    /**
     * Also drops the primed flag, so the next markSeen primes again.
     */
    fun clear() = prefs.edit { clear() }

    private companion object {
        const val KEY_SEEN = "seen"
        const val KEY_PRIMED = "primed"
        const val MAX_SEEN = 300
    }
}
