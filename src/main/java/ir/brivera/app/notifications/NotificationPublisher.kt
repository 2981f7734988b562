package ir.brivera.app.notifications

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.core.session.SessionState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Watches the session state: while signed in, keep the background job scheduled and run an
 * immediate check; on sign-out, cancel the job and forget the check state.
 */
@Singleton
class NotificationPublisher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val session: SessionManager,
    private val check: NotificationCheck,
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun start() {
        Notifier.ensureChannel(context)
        scope.launch {
            // States that are neither SignedIn nor SignedOut leave the job and check state
            // untouched.
            session.state.collect { state ->
                if (state is SessionState.SignedIn) {
                    NotificationJob.schedule(context)
                    // Failures are logged and swallowed so the collector stays alive for later
                    // session changes.
                    runCatching { check.run() }.onFailure { Log.w("Notif", "check failed", it) }
                } else if (state == SessionState.SignedOut) {
                    NotificationJob.cancel(context)
                    check.forget()
                }
            }
        }
    }
}
