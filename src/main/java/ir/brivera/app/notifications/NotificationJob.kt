package ir.brivera.app.notifications

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.util.Log
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The periodic job that runs the notification check while the app is closed.
 */
class NotificationJob : JobService() {

    // SupervisorJob: one failing launch must not take the rest with it.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var running: Job? = null

    override fun onStartJob(params: JobParameters): Boolean {
        val check = EntryPointAccessors.fromApplication(applicationContext, Deps::class.java)
            .notificationCheck()
        running = scope.launch {
            // A run that returns 0, including a failed fetch or signed-out state, counts as
            // success and is not retried early.
            val ok = runCatching { check.run(force = true) }.isSuccess
            // Ask for a reschedule when the check threw.
            jobFinished(params, !ok)
        }
        // True keeps the job open until jobFinished is called from the coroutine.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        running?.cancel()
        // True asks the system to reschedule after it stops the job mid-run.
        return true
    }

    companion object {
        private const val JOB_ID = 7101
        /**
         * 15 minutes is the shortest period JobScheduler allows for periodic jobs.
         */
        private const val PERIOD_MINUTES = 15L

        /**
         * Idempotent: a pending job with the same id is left alone, so this is safe to call on
         * every cold start.
         *
         * Periodic every [PERIOD_MINUTES], needs any network, and persisted so it survives a
         * reboot.
         */
        fun schedule(context: Context) {
            val scheduler = context.getSystemService(JobScheduler::class.java)
            // Because a pending job is kept, a changed period or constraint only takes effect
            // after cancel.
            if (scheduler.getPendingJob(JOB_ID) != null) return
            // setPersisted requires the app to hold the RECEIVE_BOOT_COMPLETED permission.
            val job = JobInfo.Builder(JOB_ID, ComponentName(context, NotificationJob::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(TimeUnit.MINUTES.toMillis(PERIOD_MINUTES))
                .setPersisted(true)
                .build()
            // Scheduling can throw; log it instead of crashing.
            runCatching { scheduler.schedule(job) }
                .onFailure { Log.w("Notif", "schedule failed", it) }
        }

        fun cancel(context: Context) {
            context.getSystemService(JobScheduler::class.java).cancel(JOB_ID)
        }
    }

    /** The service is constructed by the system, so it gets its dependency via an entry point
     *  rather than field injection. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun notificationCheck(): NotificationCheck
    }
}
