/*
 * Drives the customer side of the app by taps and typing through AppDriver against StubServer,
 * then checks both the screen and StubServer's store. Most tests start from signedIn(), which
 * keeps the driver in the shared app field that the s and me helpers read. The two unavailable
 * tests instead build the driver with a beforeStart hook that stops StubServer and writes a kept
 * token into the app's preferences before the app exists. close() clears the stub.version and
 * stub.force system properties and closes every driver after each test, so neither a property nor
 * an open activity carries into the next test.
 */
package ir.brivera.app.customer

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import ir.brivera.app.AppDriver
import ir.brivera.app.ModaamApplication
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.Wallet
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.Palettes
import ir.brivera.stubs.StubServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CustomerTest {
    /**
     * Set by each test, directly or through signedIn or unavailable, before s or me is read;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var app: AppDriver
    /**
     * Formats through the current activity, so the expected text matches what the app itself
     * renders, digits and arguments included.
     */
    private fun s(id: Int, vararg args: Any) = app.activity.getString(id, *args)
    /**
     * A getter, so each read finds the seeded user in StubServer's store again; tests change its
     * wallets and rfids through it and the app sees the change on its next fetch.
     */
    private val me get() = StubServer.store.users.first { it.mobile == MOBILE }

    /**
     * Assigns app before signing in, then returns what signIn returns so the caller can keep
     * chaining taps.
     */
    private fun signedIn(): AppDriver = AppDriver().also { app = it }.signIn(MOBILE, "123456", "علی رضایی")

    @After
    fun close() {
        // System properties live for the whole JVM, so the update test's settings would otherwise
        // reach every later test.
        listOf("stub.version", "stub.force").forEach { System.clearProperty(it) }
        // Closes every driver, including both that optionalUpdateCanWaitForcedCannot opens.
        AppDriver.closeAll()
    }

    /** Starts with a stored token while the stand-in is down: the session check fails and the overlay shows. */
    private fun unavailable() {
        // The tests calling this are marked LazyApplication ON, which delays creating the
        // application, so the hook can stop StubServer and write session.xml before the app first
        // reads its token.
        app = AppDriver(beforeStart = {
            StubServer.stop()
            // The token a previous run left, written where the app (not yet created) keeps its preferences.
            RuntimeEnvironment.getTempDirectory().createIfNotExists("ir.brivera.app-dataDir").resolve("shared_prefs/session.xml").toFile()
                .apply { parentFile.mkdirs() }.writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?><map><string name=\"token\">stub-kept</string></map>")
        })
        // The overlay must appear while StubServer is down; only then is it started again and the
        // kept token mapped to the user's id, so a retry can succeed.
        app.waitFor(s(R.string.launch_unavailable_title))
        StubServer.start()
        StubServer.store.tokens["stub-kept"] = me.id
    }

    @Test @LazyApplication(LazyLoad.ON)
    fun unavailableOverlayRetryRestoresTheSession() {
        unavailable()
        // Retry checks the session again, now with a token StubServer knows, and lands on the
        // greeting.
        app.tap(s(R.string.action_retry)).waitFor(s(R.string.home_greeting, "علی رضایی"))
        assertFalse(app.shows(s(R.string.launch_unavailable_title)))
    }

    @Test @LazyApplication(LazyLoad.ON)
    fun unavailableOverlaySignOutOpensSignIn() {
        unavailable()
        // Signing out from the overlay opens sign-in; the idle gives the sign-out call time to
        // reach StubServer before its tokens are checked.
        app.tap(s(R.string.action_sign_out)).waitFor(s(R.string.sign_in_send_code))
        app.idle(1000)
        assertFalse(StubServer.store.tokens.containsKey("stub-kept"))
    }

    @Test
    fun signInWithPasswordAndItsChecks() {
        app = AppDriver()
        // Submitting with only the mobile typed shows the password check text.
        app.tap(s(R.string.sign_in_mode_password)).type(0, MOBILE).tap(s(R.string.sign_in_submit))
        app.waitFor(s(R.string.sign_in_error_password))
        // A wrong password is refused and the server's message is shown as is.
        app.type(1, "000000").tap(s(R.string.sign_in_submit)).waitFor("رمز عبور نادرست")
        app.type(1, "123456").tap(s(R.string.sign_in_submit)).waitFor(s(R.string.home_greeting, "علی رضایی"))
    }

    @Test
    fun signInWithOtpResendChangeMobileAndVerify() {
        app = AppDriver()
        // Codes are requested for two mobiles in turn, to show that changing the mobile starts a
        // new request.
        app.tap(s(R.string.sign_in_mode_otp)).type(0, "09120000000").tap(s(R.string.sign_in_send_code)).waitFor(s(R.string.otp_sent))
        app.tap(s(R.string.otp_change_mobile)).type(0, MOBILE).tap(s(R.string.sign_in_send_code)).waitFor(s(R.string.otp_sent))
        // single also proves only one code is pending for this mobile.
        val first = StubServer.store.otps.entries.single { it.value.mobile == MOBILE }.key
        // A two-digit code fails the code check.
        app.type(0, "12").tap(s(R.string.otp_verify)).waitFor(s(R.string.otp_error_code))
        // Moves the main looper 121 seconds ahead, so the resend control can be used without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        app.tap(s(R.string.otp_resend)).waitFor(s(R.string.otp_sent))
        val code = StubServer.store.otps.values.single { it.mobile == MOBILE }.code
        // The resent code replaced the first one in the store.
        assertNull(StubServer.store.otps[first])
        app.type(0, code).tap(s(R.string.otp_verify)).waitFor(s(R.string.home_greeting, "علی رضایی"))
    }

    @Test
    fun signOutFromMore() {
        // The first sign-out tap opens the confirmation; the second, on the dialog, confirms it.
        signedIn().tap(s(R.string.nav_more)).tap(s(R.string.action_sign_out)).waitFor(s(R.string.sign_out_confirm_message))
        app.tap(s(R.string.action_sign_out)).waitFor(s(R.string.sign_in_send_code))
        app.idle(1000)
        // No token in StubServer still maps to this user.
        assertFalse(me.id in StubServer.store.tokens.values)
    }

    @Test
    fun optionalUpdateCanWaitForcedCannot() {
        // StubServer reads this property and reports a newer version, which the app offers as an
        // update.
        System.setProperty("stub.version", "2.6.0")
        app = AppDriver()
        app.waitFor(s(R.string.update_message, "2.6.0".toPersianDigits()))
        // Later dismisses the dialog; the idle lets it close before checking.
        app.tap(s(R.string.update_later)).idle(1000)
        assertFalse(app.shows(s(R.string.update_title)))
        // The first app is closed so the second start reads the forced flag fresh.
        AppDriver.closeAll()
        System.setProperty("stub.force", "true")
        app = AppDriver()
        app.waitFor(s(R.string.update_message_forced, "2.6.0".toPersianDigits()))
        assertFalse(app.shows(s(R.string.update_later)))
    }

    @Test
    fun homeOrdersAndMore() {
        // Waits for an item name from the orders as a sign the home data has loaded.
        signedIn().waitFor("اسپرسو")
        // Every wallet amount, the latest-orders heading and each announcement name must be on
        // screen.
        for (text in me.wallets.values.map(AppFormat::amount) + s(R.string.home_latest_orders) + StubServer.store.announcements.map { it.name!! })
            assertTrue(text, app.shows(text))
        // The personal wallet is first; the others follow in spending order.
        val texts = app.texts()
        // Finds the priority label for place two and checks the text right after it is the company
        // debit usage wallet's default name, so that wallet is second.
        assertEquals(Wallet.defaultName(Wallet.COMPANY_DEBIT_USAGE), texts[texts.indexOf(s(R.string.home_wallet_priority, "2".toPersianDigits())) + 1])
        // Changes the balance only in StubServer; pulling the screen down must fetch it again.
        me.wallets[Wallet.DEBIT] = 1_700_000
        pull()
        app.waitFor(AppFormat.amount(1_700_000))
        app.tap(s(R.string.nav_orders)).idle(1000)
        // The orders tab shows that item name once per order in the store.
        assertEquals(me.orders.size, app.texts().count { it == "اسپرسو" })
        app.tap(s(R.string.nav_more)).waitFor("شرکت آفتاب").waitFor("۰۹۱۲۱۱۱۱۱۱۱")
    }

    @Test
    fun walletWalletsChargesAndTransactions() {
        // The home shortcut to the charges opens the wallet tab.
        signedIn().tap(s(R.string.home_charges))
        // Each wallet balance appears in toman format on the wallet tab.
        me.wallets.values.forEach { app.waitFor(AppFormat.toman(it)) }
        app.waitFor("خرید بسته").waitFor("شارژ سازمانی")
        app.tap(s(R.string.wallet_tab_transactions)).waitFor("TR-۵۵۰۰۱").waitFor("TR-۵۵۰۰۲")
    }

    @Test
    fun cardsListAndAdd() {
        signedIn().tap(s(R.string.nav_more)).tap(s(R.string.more_cards)).waitFor("6037-99**-****-1234").waitFor("6104-33**-****-5678")
        // A four-digit number fails the card check before anything is saved.
        app.tap(s(R.string.cards_add)).type(0, "1234").tap(s(R.string.action_save)).waitFor(s(R.string.cards_error_number))
        app.type(0, "6219861034567890").tap(s(R.string.action_save)).waitFor("6219-86**-****-7890")
        // Two seeded cards plus the new one.
        assertEquals(3, me.cards.size)
    }

    @Test
    fun rfidsAnnouncementsAndProfile() {
        signedIn()
        // The new rfid is added before the list opens, so the list must come from a fresh fetch.
        me.rfids += me.rfids[0].copy(id = 99, bunteeSerial = "BT-199")
        app.tap(s(R.string.home_rfids)).waitFor("BT-101").waitFor("BT-199")
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.tap(s(R.string.nav_more)).tap(s(R.string.more_announcements))
        StubServer.store.announcements.forEach { app.waitFor(it.name!!) }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.tap("علی رضایی").waitFor("ali@example.com").waitFor("شرکت آفتاب")
        // Field 1 is the email; a value without a domain fails the email check.
        app.type(1, "bad").tap(s(R.string.action_save)).waitFor(s(R.string.profile_error_email))
        app.type(1, "ali@mail.example").type(0, "علی رضایی‌فر").tap(s(R.string.action_save)).waitFor(s(R.string.profile_saved))
        assertEquals("علی رضایی‌فر" to "ali@mail.example", me.name to me.email)
        app.activity.onBackPressedDispatcher.onBackPressed()
        // Back on the more tab, the new name shows, so the profile change reached the shared
        // screen data.
        app.waitFor("علی رضایی‌فر")
    }

    @Test
    fun settingsPaletteIsKeptForTheNextStart() {
        // Picks a palette by its shown name.
        signedIn().tap(s(R.string.nav_more)).tap(s(R.string.more_settings)).tap("بنفش و یاسی")
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitFor(s(R.string.more_settings_hint, "بنفش و یاسی"))
        // Resetting the in-memory palette and then restoring reads the choice back from storage,
        // as a new start would.
        AppColors.palette = Palettes.default
        (app.activity.application as ModaamApplication).themeStore.restore()
        assertEquals("بنفش و یاسی", AppColors.palette.name)
    }

    /** Pulls the screen down as a finger would. */
    private fun pull() {
        // All events share one down time t; each move is 16 ms later and 50 px lower, from y 300
        // at i 0 to y 1300 at i 20, a 1000 px drag down.
        val view = app.activity.window.decorView
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, i: Int) = view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, action, 200f, 300f + i * 50, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        // The 20 ms idle between moves lets the UI handle each step before the next arrives.
        for (i in 1..20) { touch(MotionEvent.ACTION_MOVE, i); app.idle(20) }
        touch(MotionEvent.ACTION_UP, 20)
        app.idle()
    }
}

/**
 * The seeded customer's mobile, shared by the sign-in helpers and the me lookup.
 */
private const val MOBILE = "09121111111"
