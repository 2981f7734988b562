/*
 * Robolectric tests of the company panel. Each test signs in as the manager through AppDriver,
 * opens the panel from Home and drives its screens by their visible text. It then checks
 * StubServer's store for what the app's requests changed. Every test builds a new AppDriver, whose
 * start resets StubServer, so no figure carries over from one test to another. Pages sent to a
 * browser or payment gateway are checked through the intents the activity started.
 */
package ir.brivera.app.company

import android.webkit.WebView
import ir.brivera.app.AppDriver
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.Campaign
import ir.brivera.app.data.model.Wallet
import ir.brivera.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The company panel's jobs, signed in as the seeded manager and opened from Home, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CompanyPanelTest {
    private lateinit var app: AppDriver
    /**
     * s formats a string resource with the running activity, so it works only after panel() has
     * set app.
     */
    private fun s(id: Int, vararg args: Any) = app.activity.getString(id, *args)
    /**
     * This is a getter, so each read returns StubServer's current store rather than one captured
     * before the reset.
     */
    private val store get() = StubServer.store
    /**
     * first throws if no seeded user has this mobile, which fails the test.
     */
    private fun user(mobile: String) = store.users.first { it.mobile == mobile }
    /**
     * Builds the invoice label with the id in Persian digits; for example, 3001 becomes "۳۰۰۱".
     */
    private fun invoice(id: Long) = s(R.string.cp_period_invoice, id.toString().toPersianDigits())
    /**
     * idle() after the back press lets the previous screen compose before the next step looks for
     * text.
     */
    private fun back() = app.apply { activity.onBackPressedDispatcher.onBackPressed(); idle() }
    /** The address of the last browser or gateway page the app asked to open. */
    private fun opened(): String? = generateSequence { shadowOf(app.activity).nextStartedActivity }.mapNotNull { it.dataString }.lastOrNull()

    /** Signs in as the manager and opens the company panel from Home. */
    private fun panel(): AppDriver {
        // A new driver per test restarts the activity and resets StubServer.
        app = AppDriver()
        app.signIn("09122222222", "123456", s(R.string.home_company_panel))
        return app.tap(s(R.string.home_company_panel)).waitFor(s(R.string.cp_latest_orders))
    }

    @After fun tearDown() { System.clearProperty("stub.perPage") }

    @Test
    fun dashboard() {
        panel()
        val wallet = store.companyWallet(store.company.walletId)
        app.waitFor(store.company.name!!).waitFor(s(R.string.cp_wallet_balance, wallet.displayName)).waitFor(AppFormat.amount(wallet.balance))
        // The unpaid total is the sum of finalPrice over every invoice not yet paid, shown in
        // toman.
        app.waitFor(AppFormat.toman(store.invoices.filter { !it.invoice.paid }.sumOf { it.invoice.finalPrice }))
        app.waitFor(s(R.string.cp_top_item_count, AppFormat.count(2L))).waitFor(s(R.string.cp_wallet_no_limit))
        // Only the first five orders are checked, the ones listed under the latest-orders heading.
        store.companyOrders.take(5).forEach { app.waitFor("${it.item} · ${it.user}") }
    }

    @Test
    fun webPanelThroughSso() {
        panel()
        // The page's spinner turns until the WebView reports the page finished.
        app.framesOnClock {
            app.tap(s(R.string.cp_web_version)).waitFor(s(R.string.cp_web_title))
            // until returns the first WebView once one is on screen. The !! fails the test if none
            // appears within 15 seconds.
            val web = app.until { app.views().filterIsInstance<WebView>().firstOrNull() }!!
            val page = shadowOf(web).lastLoadedUrl
            // The page must load through the site's sso address with a to= parameter.
            assertTrue(page.startsWith("${store.site}sso?to="))
            // What the WebView's engine reports once the page is in.
            shadowOf(web).webViewClient.onPageFinished(web, page)
            app.tap(s(R.string.company_open_browser))
            // The browser must receive the same sso address the WebView loaded. opened() reads the
            // last intent the activity started.
            assertEquals(page, opened())
        }
    }

    @Test
    fun employeesSearchPagesAndCharge() {
        // tearDown clears this property, so later tests are not affected by it.
        System.setProperty("stub.perPage", "2")
        panel().tap(s(R.string.cp_employees_hint))
        // Every employee name must show, so the list has to load beyond its first entries.
        store.employees().forEach { app.waitFor(it.name!!) }
        // idle(1000) gives the search a second of looper time before the next check.
        app.type(0, "سارا").idle(1000)
        assertFalse(app.shows("حسین موسوی"))
        app.tap("سارا محمدی").waitFor(s(R.string.cp_single_charge))
        app.type(0, "100000").tap(s(R.string.cp_submit_single))
        app.waitFor(s(R.string.cp_confirm_single_give, AppFormat.toman(100_000), "سارا محمدی", Wallet.defaultName(Wallet.COMPANY_DEBIT_USAGE)))
        app.tap(s(R.string.cp_confirm_action)).waitFor(s(R.string.cp_charge_done))
        // The 100,000 charge shows on both sides: the employee's company-debit wallet reaches
        // 600,000 and the company's wallet falls to 24,900,000.
        assertEquals(600_000L, user("09124444444").wallets[Wallet.COMPANY_DEBIT_USAGE])
        assertEquals(24_900_000L, store.companyWallets[Wallet.COMPANY_DEBIT_USAGE])
        app.tap(s(R.string.cp_direction_take)).type(0, "50000").tap(s(R.string.cp_submit_take))
        app.tap(s(R.string.cp_confirm_action)).waitFor(s(R.string.cp_charge_taken_back))
        // Taking back 50,000 traces 600,000 − 50,000 = 550,000.
        assertEquals(550_000L, user("09124444444").wallets[Wallet.COMPANY_DEBIT_USAGE])
    }

    @Test
    fun groupChargeSplitsAndStopsAboveBalance() {
        panel().tap(s(R.string.cp_group_charge)).waitFor(s(R.string.cp_group_subtitle, AppFormat.count(3L)))
        // An amount above the company balance must bring up the over-balance warning before
        // anything is sent.
        app.type(0, "99999999").waitFor(s(R.string.cp_over_balance))
        // type() sets the whole field at each keystroke, so "300000" replaces the earlier amount.
        // 300,000 split over three employees gives 100,000 each with 0 left over.
        app.type(0, "300000").waitFor(s(R.string.cp_group_share, AppFormat.toman(100_000), AppFormat.toman(0)))
        app.tap(s(R.string.cp_submit_group)).tap(s(R.string.cp_confirm_action)).waitFor(s(R.string.cp_charge_done))
        assertEquals(600_000L, user("09124444444").wallets[Wallet.COMPANY_DEBIT_USAGE])
        assertEquals(250_000L, user("09125555555").wallets[Wallet.COMPANY_DEBIT_USAGE])
        // Both charge tests start from the same reset store, so 24,700,000 + 300,000 = 24,900,000
        // + 100,000 = 25,000,000 on the company wallet.
        assertEquals(24_700_000L, store.companyWallets[Wallet.COMPANY_DEBIT_USAGE])
    }

    @Test
    fun walletLedgerRechargeAndPeriod() {
        panel().tap(s(R.string.cp_wallet_ledger))
        store.ledger.forEach { app.waitFor(it.description!!) }
        app.tap(s(R.string.cp_recharge)).tap(invoice(3001)).waitFor(s(R.string.cp_invoice_buyer)).waitFor(AppFormat.toman(33_000_000))
        // The cancel label is tapped twice: once on the panel, and once more on the confirmation
        // that the first tap brings up.
        back().tap(s(R.string.cp_cancel_period_action)).tap(s(R.string.cp_cancel_period_action)).waitFor(s(R.string.cp_period_cancelled))
        // Cancelling the period must clear the store's subscription.
        assertNull(store.subscription)
        app.tap(store.companyPackages[0].name!!).tap(s(R.string.recharge_pay))
        // The gateway opens once the notice of the cancel has gone, after seconds of real time.
        assertTrue(app.until { opened() }.orEmpty().startsWith("${store.site}ipg/"))
    }

    @Test
    fun creditOverviewAndRequest() {
        panel().tap(s(R.string.cp_credit_hint))
        store.periods.forEach { app.waitFor(it.period!!) }
        store.creditRequests.forEach { app.waitFor(it.description!!) }
        app.tap(s(R.string.cp_credit_request)).type(0, "5000000").tap(s(R.string.cp_submit_request)).waitFor(s(R.string.cp_credit_requested))
        // The new request is first in the store's list, holding the typed 5,000,000.
        assertEquals(5_000_000L, store.creditRequests[0].amount)
        app.waitFor(s(R.string.cp_credit_pending))
        // A second request while one is pending: the server's refusal shows and nothing is filed.
        app.tap(s(R.string.cp_credit_request)).type(0, "2000000").tap(s(R.string.cp_submit_request)).waitFor("هنوز در حال بررسی است")
        // Only the first request is filed, so the list holds three; the refused second request
        // adds nothing.
        assertEquals(3, store.creditRequests.size)
    }

    @Test
    fun campaignsListAndFileOne() {
        panel().tap(s(R.string.cp_campaigns_hint))
        store.campaigns.forEach { app.waitFor(s(R.string.cp_campaign_n, it.id.toString().toPersianDigits(), AppFormat.count(it.percent))) }
        app.tap(s(R.string.cp_campaign_new)).type(0, "10").type(1, "1405/10/01 08:00").type(2, "1405/10/30 17:00")
        // Submitting before choosing a station must bring up the stations error, and no campaign
        // is filed.
        app.tap(s(R.string.cp_submit_request)).waitFor(s(R.string.cp_campaign_error_stations))
        app.tap(store.stations[0].info.name!!).tap(s(R.string.cp_submit_request)).waitFor(s(R.string.cp_campaign_filed))
        // Dates are typed in Latin digits and must show back in Persian digits.
        app.waitFor(s(R.string.cp_campaign_window, "۱۴۰۵/۱۰/۰۱ ۰۸:۰۰", "۱۴۰۵/۱۰/۳۰ ۱۷:۰۰"))
        assertEquals(3, store.campaigns.size)
        // The new campaign comes first in the list, with the one station tapped and the 10 percent
        // typed.
        assertEquals(1L, store.campaigns[0].stationsCount)
        assertEquals(10L, store.campaigns[0].percent)
    }

    @Test
    fun campaignDetailInvoiceStopAndWithdraw() {
        // Opens campaign 2001, whose label gives its id and its 20 percent in Persian digits.
        panel().tap(s(R.string.cp_campaigns_hint)).tap(s(R.string.cp_campaign_n, "۲۰۰۱", "۲۰"))
        store.campaignOrders[2001]!!.map { it.station!! }.distinct().forEach { app.waitFor(it) }
        app.tap(s(R.string.cp_view_invoice)).waitFor(invoice(3003)).waitFor(AppFormat.toman(1_320_000))
        // As with the period, stopping asks for confirmation under the same label, so it is tapped
        // twice.
        back().tap(s(R.string.cp_campaign_stop)).tap(s(R.string.cp_campaign_stop)).waitFor(s(R.string.cp_campaign_stopped))
        assertEquals(Campaign.STOPPED, store.campaigns.first { it.id == 2001L }.status)
        // The withdraw label is likewise tapped twice, once to ask and once to confirm.
        back().tap(s(R.string.cp_campaign_n, "۲۰۰۲", "۱۵")).tap(s(R.string.cp_campaign_withdraw)).tap(s(R.string.cp_campaign_withdraw))
        app.waitFor(s(R.string.cp_campaign_cancelled))
        assertEquals(Campaign.CANCELLED, store.campaigns.first { it.id == 2002L }.status)
    }

    @Test
    fun ordersInvoicesAndContracts() {
        panel().tap(s(R.string.cp_orders_hint)).waitFor(s(R.string.cp_orders_subtitle))
        store.companyOrders.forEach { app.waitFor("${it.item} · ${it.user}") }
        back().tap(s(R.string.cp_invoices))
        store.invoices.forEach { app.waitFor(invoice(it.invoice.id)) }
        app.tap(invoice(3002)).waitFor(store.company.name!!).waitFor(AppFormat.toman(10_450_000))
        app.tap(s(R.string.cp_view_print))
        // The print view opens through the site's sso address.
        assertTrue(app.until { opened() }!!.startsWith("${store.site}sso?to="))
        app.tap(s(R.string.cp_pay_online))
        // The online payment must open exactly the invoice's pay address on the site.
        assertEquals("${store.site}invoice/3002/pay", app.until { opened() })
        // The two back presses leave the invoice and then the invoice list, returning to the
        // panel.
        back(); back().tap(s(R.string.cp_contracts))
        store.contracts.forEach { app.waitFor(it.title!!) }
    }

    @Test
    fun companyDetailsEditAndEmptyName() {
        panel().tap(s(R.string.cp_details_hint)).waitFor(store.company.address!!)
        // A single space is typed as the name, and saving must show the name error, so a blank
        // name counts as empty.
        app.type(0, " ").tap(s(R.string.action_save)).waitFor(s(R.string.cp_error_name))
        app.type(0, "شرکت مهتاب").tap(s(R.string.action_save)).waitFor(s(R.string.cp_details_saved))
        // The saved name must reach the store, replacing the old company name.
        assertEquals("شرکت مهتاب", store.company.name)
    }
}
