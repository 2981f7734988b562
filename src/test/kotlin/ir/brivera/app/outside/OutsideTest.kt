/*
 * Checks what the app does outside its own screens: the notification job, the home-screen balance
 * widget, and links that open a screen. Tests drive the app through AppDriver against StubServer
 * and read Robolectric shadows of the job scheduler, notification manager, widget manager and
 * application to see what the app scheduled, posted, drew or started. TextCanvas is installed only
 * for the widget test: the widget's texts reach its views as bitmaps, so each drawn string is
 * appended to the bitmap's description, which the drawn helper reads back. The until extension
 * polls the driver until a condition holds and fails the test with a message otherwise.
 */
package ir.brivera.app.outside

import android.Manifest
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import ir.brivera.app.AppDriver
import ir.brivera.app.MainActivity
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.model.AppNotification
import ir.brivera.app.data.model.Wallet
import ir.brivera.app.domain.ReturnLink
import ir.brivera.app.domain.ReturnTarget
import ir.brivera.app.notifications.NotificationJob
import ir.brivera.app.notifications.NotificationStore
import ir.brivera.app.widget.BalanceWidget
import ir.brivera.stubs.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas

/** Robolectric's canvas, which also notes on its bitmap the text drawn on it: the widget draws its texts as bitmaps. */
@Implements(Canvas::class)
class TextCanvas : ShadowLegacyCanvas() {
    /**
     * Runs Robolectric's own drawText first, so the canvas keeps its usual behaviour, then appends
     * the text to its description.
     */
    @Implementation
    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
        super.drawText(text, x, y, paint)
        appendDescription(text)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OutsideTest {
    /**
     * A getter, so tests see notifications and balances they add to StubServer's store.
     */
    private val customer get() = StubServer.store.users.first { it.mobile == "09121111111" }

    /** Runs the app until [done], or fails with [what]. */
    private fun AppDriver.until(what: String, done: () -> Boolean) {
        // takeIf turns false into null, which keeps the driver polling; a null result from until
        // ends in fail with what.
        until { done().takeIf { it } } ?: fail(what)
    }

    /**
     * Signs in as the seeded customer, passing its stored name.
     */
    private fun signIn(app: AppDriver) = app.signIn("09121111111", "123456", customer.name!!)

    private fun signOut(app: AppDriver) {
        // The first sign-out tap opens the confirmation and the second confirms it; the wait ends
        // on the sign-in screen.
        app.tap(app.activity.getString(R.string.nav_more)).tap(app.activity.getString(R.string.action_sign_out))
        app.tap(app.activity.getString(R.string.action_sign_out)).waitFor(app.activity.getString(R.string.sign_in_submit))
    }

    /** Signing in schedules the job; the job posts what the stand-in has new, and a tap opens its screen; signing out cancels it. */
    @Test
    fun notificationJobPostsNewOnesThatOpenTheirScreen() {
        val app = AppDriver()
        // Grants the notification permission before sign-in, so the job is allowed to post.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signIn(app)
        val scheduler = app.activity.getSystemService(JobScheduler::class.java)
        // single also proves that sign-in scheduled exactly one job.
        val job = scheduler.allPendingJobs.single()
        assertEquals(NotificationJob::class.java.name, job.service.className)
        // Waits for the first check to finish, so only notifications added after it count as new
        // and the seeded ones are not expected as posts.
        app.until("the first check never ran") { NotificationStore(app.activity).primed }
        customer.notifications.add(0, AppNotification("n90", "order", "سفارش شما آماده است", "اسپرسو", "orders"))
        customer.notifications.add(0, AppNotification("n91", "announcement", "اطلاعیهٔ تازه", "ایستگاه جدید", "announcements"))

        // Builds the service directly and starts it with job parameters carrying the scheduled
        // job's id, as the scheduler would.
        Robolectric.buildService(NotificationJob::class.java).create().get()
            .onStartJob(JobParameters(null, null, job.id, null, null, null, 0, false, false, false, null, null, null))
        val posted = shadowOf(app.activity.getSystemService(NotificationManager::class.java))
        // Polls until both added notifications are posted.
        app.until("the job posted ${posted.size()}") { posted.size() == 2 }
        val byTitle = posted.allNotifications.associateBy { it.extras.getCharSequence("android.title").toString() }
        assertEquals(setOf("سفارش شما آماده است", "اطلاعیهٔ تازه"), byTitle.keys)

        // Hands the notification's saved content intent to the running activity, as a tap on it
        // would.
        app.controller.newIntent(shadowOf(byTitle.getValue("اطلاعیهٔ تازه").contentIntent).savedIntent)
        app.waitFor(StubServer.store.announcements[0].name!!).waitFor(StubServer.store.announcements[1].name!!)
        app.tap(app.activity.getString(R.string.action_back))
        signOut(app)
        // Signing out cancelled the scheduled job.
        assertTrue(scheduler.allPendingJobs.isEmpty())
        // The sign-out call reaches StubServer after the screen changes, so this polls until its
        // tokens are gone.
        app.until("the stand-in still holds the token") { StubServer.store.tokens.isEmpty() }
    }

    /** The widget draws the signed-in user's balance, opens the app and the scan screen, and says so when signed out. */
    @Test
    @Config(shadows = [TextCanvas::class])
    fun widgetShowsBalanceAndSignedOutText() {
        val app = AppDriver()
        val widgets = shadowOf(AppWidgetManager.getInstance(app.activity))
        // Places widget id 1 for BalanceWidget so the update below has a target.
        widgets.bindAppWidgetId(1, ComponentName(app.activity, BalanceWidget::class.java))
        // The home screen asks the placed widget to update.
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app.activity, BalanceWidget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1))
        app.activity.sendBroadcast(update)
        // Idles 100 ms, then reads the text drawn into the given image of widget 1; an empty
        // string means nothing is drawn yet.
        fun drawn(id: Int): String {
            app.idle(100)
            val image = widgets.getViewFor(1)?.findViewById<ImageView>(id)?.drawable as? BitmapDrawable ?: return ""
            return shadowOf(image.bitmap).description
        }
        val signedOut = app.activity.getString(R.string.widget_signed_out)
        // Before sign-in the note reads the signed-out text.
        app.until("the widget never said signed out") { signedOut in drawn(R.id.widget_note) }

        signIn(app)
        val balance = AppFormat.amount(customer.wallets.getValue(Wallet.DEBIT))
        app.until("the widget never drew $balance") { balance in drawn(R.id.widget_balance) }
        // An update reads the profile again.
        customer.wallets[Wallet.DEBIT] = 1_234_000
        // Sends the same update again after the balance change in StubServer.
        app.activity.sendBroadcast(update)
        app.until("the update never drew the new balance") { AppFormat.amount(1_234_000) in drawn(R.id.widget_balance) }
        // The scan control starts an activity whose data must be the return link to the scan
        // screen; it is then delivered to the running app.
        widgets.getViewFor(1).findViewById<View>(R.id.widget_scan).performClick()
        val opened = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(Uri.parse("brivera://return/scan"), opened.data)
        app.controller.newIntent(opened)
        app.waitFor(app.activity.getString(R.string.scan_manual)).tap(app.activity.getString(R.string.action_back))

        signOut(app)
        app.until("the widget never said signed out") { signedOut in drawn(R.id.widget_note) }
        // After signing out, tapping the widget's root opens MainActivity.
        widgets.getViewFor(1).findViewById<View>(R.id.widget_root).performClick()
        assertEquals(ComponentName(app.activity, MainActivity::class.java), shadowOf(app.activity.application).nextStartedActivity.component)
    }

    /** A link opens its screen on a cold start (after sign-in) and while the app runs. */
    @Test
    fun linksOpenTheirScreens() {
        // The link is given at cold start; sign-in here waits on the first order's station name, a
        // text from the orders screen the link opens.
        val app = AppDriver(link = "brivera://return/orders")
        app.signIn("09121111111", "123456", customer.orders[0].station!!.name!!)
        // The https form, delivered while the app runs, opens the wallet, which shows the first
        // charge's type name.
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://brivera.com/app/return/wallet")))
        app.waitFor(customer.charges[0].type!!.name!!)
    }

    /** Both link forms parse, with or without a trailing '/'; others are not ours. */
    @Test
    fun returnLinkForms() {
        // A trailing slash is accepted; the next case shows surrounding spaces are too.
        assertEquals(ReturnTarget.CompanyInvoices, ReturnLink.parse("brivera://return/company-invoices/"))
        assertEquals(ReturnTarget.ResellerInvoices, ReturnLink.parse(" https://brivera.com/app/return/reseller-invoices "))
        assertEquals(ReturnTarget.Wallet, ReturnLink.parse("https://brivera.com/app/return/wallet/"))
        // Another host, another path prefix or an unknown target parses to null.
        assertEquals(null, ReturnLink.parse("https://example.com/app/return/wallet"))
        assertEquals(null, ReturnLink.parse("brivera://pay/wallet"))
        assertEquals(null, ReturnLink.parse("brivera://return/home"))
    }
}
