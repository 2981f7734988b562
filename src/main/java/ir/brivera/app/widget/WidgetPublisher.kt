package ir.brivera.app.widget

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.core.session.SessionState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Publishes the personal-balance snapshot to [WidgetStore] and redraws
 * [BalanceWidget] whenever the balance actually changes.
 *
 * Two ways in:
 *  - **Live:** [start] observes the session flow and republishes on every
 *    balance change, and clears the store on sign-out.
 *  - **Fresh read:** [refresh] asks [SessionManager] to reload the profile
 *    while signed in; the result reaches the store through the observer
 *    started by [start].
 *
 * NEVER store auth material here — only the numeric balance + a
 * signed-in flag + an updated-at stamp for staleness display.
 */
@Singleton
class WidgetPublisher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val session: SessionManager,
) {
    private val store = WidgetStore(context)
    /**
     * SupervisorJob keeps this scope alive if an observer coroutine fails, so later launches still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Start the live observer. Each call launches a new observer
     * coroutine, so call it once.
     */
    fun start() {
        scope.launch {
            session.state
                .map { state ->
                    when (state) {
                        is SessionState.SignedIn -> state.profile.personalBalance
                        // Sign-out maps to null so the store is cleared; every other state maps to
                        // UNCHANGED and keeps the last published values.
                        SessionState.SignedOut -> null
                        else -> UNCHANGED
                    }
                }
                .distinctUntilChanged()
                .collect { bal ->
                    when {
                        bal == null -> store.clear()
                        bal != UNCHANGED -> store.write(bal)
                    }
                    // Redraw only when the store changed. UNCHANGED sits between emissions, so
                    // SignedIn(100), another state, then SignedIn(100) writes and redraws twice.
                    if (bal != UNCHANGED) BalanceWidget.refresh(context)
                }
        }
    }

    /**
     * Pull-through refresh: when signed in, reload the profile via
     * [SessionManager]; the new balance is published by the [start]
     * observer. Does nothing otherwise.
     */
    suspend fun refresh() {
        // Only signed-in sessions reload; the store is never written from here.
        if (session.state.value !is SessionState.SignedIn) return
        session.refreshProfile()
    }

    private companion object {
        // Sentinel for "don't touch the store" — distinct from null (sign-out) and any
        // real balance value.
        const val UNCHANGED = Long.MIN_VALUE
    }
}
