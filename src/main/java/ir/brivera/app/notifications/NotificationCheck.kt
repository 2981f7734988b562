package ir.brivera.app.notifications

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.core.session.SessionState
import ir.brivera.app.data.ModaamRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Finds notifications the user hasn't seen yet and surfaces them.
 *
 * Seen/primed state lives in [NotificationStore]; this only does the diffing. The first sync
 * (before the store is primed) only records the backlog as seen and posts nothing.
 *
 * Runs are debounced to once a minute unless forced.
 */
@Singleton
class NotificationCheck @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: ModaamRepository,
    private val session: SessionManager,
) {

    private val store = NotificationStore(context)

    @Volatile private var lastRunAt = 0L

    /**
     * @param force skip the one-minute debounce.
     * @return how many system notifications were actually posted.
     */
    suspend fun run(force: Boolean = false): Int {
        if (session.state.value !is SessionState.SignedIn) return 0

        val now = System.currentTimeMillis()
        if (!force && now - lastRunAt < MIN_GAP_MS) return 0
        // Set before the fetch, so a failed fetch still starts the one-minute window; an unforced
        // call 30_000 ms later returns 0.
        lastRunAt = now

        val notifications = when (val result = repository.notifications()) {
            is ApiResult.Success -> result.data
            is ApiResult.Failure -> return 0
        }

        var posted = 0

        // Unprimed, nothing is posted and the whole response only goes to markSeen. Blank ids are
        // never posted.
        if (store.primed) {
            // The backlog is still recorded as seen below, so anything past the cap is not
            // posted later.
            val fresh = notifications.filter { it.id.isNotBlank() && it.id !in store.seen }
            // With 8 fresh items, 5 are posted and the other 3 are marked seen below without ever
            // being shown.
            for (n in fresh.take(MAX_PER_RUN)) {
                Notifier.show(context, n)
                posted++
            }
        }

        // The seen-set always gains from the full response, not only from what was posted.
        store.markSeen(notifications.map { it.id })
        // 0 also covers signed out, debounced and failed fetches, so callers can't tell these
        // apart from nothing new.
        return posted
    }

    /** Drop the seen-set. */
    fun forget() {
        store.clear()
    }

    private companion object {
        /** Cap on how many get posted per run. */
        const val MAX_PER_RUN = 5

        /** Debounce window for [run]. */
        const val MIN_GAP_MS = 60_000L
    }
}
