/*
 * Drives the app's scan-and-pay and recharge flows under Robolectric against StubServer, checking
 * both the screens shown and the server's in-memory store afterwards. Each UI test builds a fresh
 * AppDriver, and `close` shuts every driver after the test. `openScan` signs in the seeded
 * customer and opens the scan screen. `enter` types a code by hand, because no camera can open
 * here. One test checks ScanCode.extract directly, without any UI.
 */
package ir.brivera.app.scan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import ir.brivera.app.AppDriver
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.model.Wallet
import ir.brivera.app.domain.ScanCode
import ir.brivera.app.widget.WidgetStore
import ir.brivera.stubs.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Every test in this class runs on one fixed screen size and density, given as resource
 * qualifiers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ScanPayTest {
    private lateinit var app: AppDriver
    /**
     * Formats a string resource with arguments, so the assertions match the text the app actually
     * renders.
     */
    private fun s(id: Int, vararg args: Any) = app.activity.getString(id, *args)
    /**
     * A getter rather than a stored value, because StubServer.store can be replaced by a new seed;
     * each read looks the customer up in the current store by mobile number.
     */
    private val customer get() = StubServer.store.users.first { it.mobile == "09121111111" }

    private fun openScan(): AppDriver {
        app.signIn("09121111111", "123456", s(R.string.home_scan))
        return app.tap(s(R.string.home_scan))
    }

    @After fun close() = AppDriver.closeAll()

    /**
     * Opens manual entry, types the code into the first text field and submits it; the call
     * returns the driver, so callers can chain waitFor.
     */
    private fun enter(code: String) = app.tap(s(R.string.scan_manual)).type(0, code).tap(s(R.string.scan_manual_submit))

    @Test
    fun paysChequeFromChosenWallet() {
        app = AppDriver()
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA)
        // No camera under Robolectric: the camera step says so and still offers the manual code.
        openScan().waitFor(s(R.string.scan_camera_failed))
        // The lookup is checked by the cheque's item name and the station name both appearing.
        enter("b2c3d4e5f6071").waitFor("کاپوچینو").waitFor("ایستگاه برج میلاد")
        assertTrue(app.shows(s(R.string.pay_balance, AppFormat.toman(850_000))))
        app.tap(Wallet.defaultName(Wallet.COMPANY_DEBIT_USAGE))
        // The submit button's label names the wallet chosen one step earlier, so tapping it also
        // confirms that the selection took effect.
        app.tap(s(R.string.pay_submit, Wallet.defaultName(Wallet.COMPANY_DEBIT_USAGE))).waitFor(s(R.string.receipt_title))
        // The receipt shows the price, the company wallet's balance before payment and its balance
        // after: 1,500,000 − 600,000 = 900,000.
        listOf(600_000L, 1_500_000L, 900_000L).forEach { assertTrue(app.shows(AppFormat.toman(it))) }
        assertEquals(900_000L, customer.wallets[Wallet.COMPANY_DEBIT_USAGE])
        // The debit wallet keeps its 850,000, so only the chosen wallet was charged.
        assertEquals(850_000L, customer.wallets[Wallet.DEBIT])
        assertEquals(listOf("کاپوچینو", 600_000L, Wallet.COMPANY_DEBIT_USAGE), customer.orders.first().let { listOf(it.name, it.priceTotal, it.walletId) })
        // The server's own cheque record must be marked paid, not only the app's screen.
        assertTrue(StubServer.store.cheques.first { it.uniqueId == "b2c3d4e5f6071" }.paid)
    }

    @Test
    fun rechargeOpensGatewayAndRefreshesOnReturn() {
        app = AppDriver()
        app.signIn("09121111111", "123456", s(R.string.home_recharge))
        app.tap(s(R.string.home_recharge)).waitFor("بسته ۵۰۰ هزار تومانی")
        // Both the cheapest package and the current credit must be on screen before a package is
        // picked.
        assertTrue(app.shows("بسته ۱۰۰ هزار تومانی") && app.shows(s(R.string.recharge_credit, AppFormat.toman(2_100_000))))
        app.tap("بسته ۲۰۰ هزار تومانی").tap(s(R.string.recharge_pay)).waitFor(s(R.string.recharge_return_title))
        // The gateway is opened as an external VIEW intent, which Robolectric records instead of
        // launching.
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith(StubServer.siteUrl + "ipg/"))
        // The gateway credits the wallet while the user is away; coming back reloads the profile.
        customer.wallets[Wallet.DEBIT] = 2_950_000
        app.controller.pause().resume()
        app.until { WidgetStore(app.activity).balance.takeIf { it == 2_950_000L } }
        assertEquals(2_950_000L, WidgetStore(app.activity).balance)
    }

    @Test
    fun scanCodeAcceptsIdsAndIdsInLinks() {
        // Surrounding spaces are dropped and upper-case letters are lowered; ids inside web links,
        // app-scheme links and prefixed text are found too.
        assertEquals("a1b2c3d4e5f60", ScanCode.extract(" A1B2C3D4E5F60 "))
        assertEquals("a1b2c3d4e5f60", ScanCode.extract("https://pay.example/qrcode/A1B2C3D4E5F60?s=1"))
        assertEquals("a1b2c3d4e5f60", ScanCode.extract("brivera://cheque/a1b2c3d4e5f60"))
        assertEquals("a1b2c3d4e5f60", ScanCode.extract("station:a1b2c3d4e5f60"))
        // Every one of these inputs must give null, including a 13-digit number and a link whose
        // tail is not an id; the input itself serves as the failure message.
        listOf(null, "", "hello world", "1234567890123", "abc", "https://pay.example/qrcode/zz").forEach { assertNull(it, ScanCode.extract(it)) }
    }

    @Test
    fun junkPaidAndUnknownCodesShowTheirMessages() {
        app = AppDriver()
        // Camera permission is not granted in this test, so the scan screen asks for it first, and
        // manual entry is still offered.
        openScan().waitFor(s(R.string.scan_permission_title))
        enter("zzzzzzzz").waitFor(s(R.string.scan_not_a_code))
        // A code the server knows as already paid gets its own message and no retry button,
        // because retrying cannot change the result.
        enter("d4e5f60718293").waitFor(s(R.string.pay_already_paid))
        assertFalse(app.shows(s(R.string.action_retry)))
        app.tap(s(R.string.pay_rescan))
        // For an unknown code the server's error message is shown beneath the app's error title.
        enter("abcdef0123456").waitFor(s(R.string.pay_error_title)).waitFor("فاکتوری با این کد پیدا نشد")
    }

    @Test
    fun cameraThatFailsAfterThePromptIsTriedAgain() {
        app = AppDriver()
        // Home asks for notifications first; one prompt at a time.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openScan().waitFor(s(R.string.scan_permission_title))
        // The person allows the camera in the system's prompt; Robolectric has no camera to open.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The shadow keeps the last permission request, so its request code can be replayed as
        // granted, the way the system prompt would answer.
        val request = shadowOf(app.activity).lastRequestedPermission
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.waitFor(s(R.string.scan_camera_failed))
        shadowOf(app.activity).clearNextStartedActivities()
        app.tap(s(R.string.scan_permission_settings)).waitFor(s(R.string.scan_camera_failed))
        // The camera is tried again; app settings would not help it.
        assertNull(shadowOf(app.activity).nextStartedActivity)
    }

    @Test
    fun leavingAPendingLookupDropsItsAnswer() {
        app = AppDriver()
        openScan()
        // The stand-in answers under its store's lock, so holding it keeps the lookup pending.
        app.framesOnClock {
            // StubServer.handle answers each API call inside synchronized(store), so holding this
            // same lock stops the lookup from being answered until the block ends.
            synchronized(StubServer.store) {
                // Leaves a second of idle time with the request still unanswered before the user
                // goes back.
                enter("b2c3d4e5f6071").waitFor(s(R.string.scan_loading)).idle(1000)
                app.tap(s(R.string.action_back)).waitFor(s(R.string.scan_manual))
            }
            // Once the lock is released the answer arrives. A null from until after 3,000 means
            // the cheque's item never showed, so the answer was dropped.
            assertNull(app.until(3_000) { app.shows("کاپوچینو").takeIf { it } })
            assertTrue(app.shows(s(R.string.scan_manual)))
        }
    }

    @Test
    fun walletsThatCannotCoverThePriceOfferRecharge() {
        app = AppDriver()
        // Every wallet is set to 100,000, too little for this cheque, so no wallet can pay it.
        customer.wallets.keys.forEach { customer.wallets[it] = 100_000 }
        openScan()
        enter("a1b2c3d4e5f60").waitFor(s(R.string.pay_none_usable))
        assertTrue(app.shows(s(R.string.pay_insufficient)))
        // No pay button is offered for the debit wallet when it cannot cover the price.
        assertFalse(app.shows(s(R.string.pay_submit, Wallet.defaultName(Wallet.DEBIT))))
        app.tap(s(R.string.pay_go_recharge)).waitFor("بسته ۱۰۰ هزار تومانی")
        // Opening the recharge screen charges nothing, so the debit balance is still the 100,000
        // set above.
        assertEquals(100_000L, customer.wallets[Wallet.DEBIT])
    }
}
