/*
 * Posts app notifications on a single channel. ensureChannel creates the channel when it is
 * missing, and allowed checks the Android 13 posting permission. show calls both before building a
 * notification whose tap opens MainActivity, carrying a deep link when the item names a screen.
 * The hash of the item id serves as both the PendingIntent request code and the notification id.
 */
package ir.brivera.app.notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import ir.brivera.app.MainActivity
import ir.brivera.app.R
import ir.brivera.app.data.model.AppNotification

/** Builds and posts notifications; deep-links via the `brivera://return/{screen}` scheme. */
object Notifier {

    /**
     * Channel id shared by ensureChannel and the builder in show, so they must stay equal.
     */
    const val CHANNEL = "messages"

    /** Creates the notification channel if it does not exist yet. */
    fun ensureChannel(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java)
        if (manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, context.getString(R.string.notifications_channel), NotificationManager.IMPORTANCE_DEFAULT)
                    .apply { description = context.getString(R.string.notifications_channel_description) },
            )
        }
    }

    /** True when posting is permitted (always true pre-Android 13, else the runtime grant). */
    fun allowed(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    /** Posts [item] as a system notification tapping to its screen (deep link), if allowed. */
    fun show(context: Context, item: AppNotification) {
        if (!allowed(context)) return
        // A notification posted to a channel that does not exist is not displayed, so the channel
        // is made sure of first.
        ensureChannel(context)

        val deepLink = item.screen?.takeIf { it.isNotBlank() }?.let { "brivera://return/$it" }
        val intent = Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            deepLink?.let { data = Uri.parse(it) }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Per-id request codes keep separate PendingIntents, and FLAG_UPDATE_CURRENT refreshes the
        // deep link when an id repeats.
        val tap = PendingIntent.getActivity(
            context,
            item.id.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val built = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(item.title)
            .setContentText(item.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(item.body))
            .setContentIntent(tap)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        // Reusing the id hash means a repeated item replaces its earlier notification; any
        // exception from notify is discarded.
        runCatching { NotificationManagerCompat.from(context).notify(item.id.hashCode(), built) }
    }
}
