/*
 * Walks the reseller panel by taps: sign in as the seeded reseller, open the panel from its title,
 * then compare each screen with StubServer's seeded store and check each save in that store.
 * panel() is the common start; s, back and opened are small AppDriver extensions for strings, back
 * navigation, and activities the app starts outside itself, such as the browser or dialer.
 * pagesAndRefusals sets stub.perPage to 2 so lists arrive in pages of two, and clears it in a
 * finally block so later tests get full pages.
 */
package ir.brivera.app.reseller

import android.content.Intent
import ir.brivera.app.AppDriver
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.Refund
import ir.brivera.app.domain.JalaliDate
import ir.brivera.stubs.StubServer
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reseller panel's jobs, signed in as the seeded reseller and driven by taps against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ResellerPanelTest {
    /**
     * A getter, so each read sees StubServer's current store.
     */
    private val store get() = StubServer.store

    private fun panel(): AppDriver {
        val app = AppDriver()
        app.signIn("09123333333", "123456", app.s(R.string.rs_title))
        // Tapping the panel title opens the dashboard, which is ready once today's sales label
        // shows.
        return app.tap(app.s(R.string.rs_title)).waitFor(app.s(R.string.rs_today_sales))
    }

    private fun AppDriver.s(id: Int, vararg args: Any) = activity.getString(id, *args)
    /**
     * Idles after going back so the previous screen settles before the next tap.
     */
    private fun AppDriver.back() = apply { activity.onBackPressedDispatcher.onBackPressed(); idle() }
    /**
     * Reads the next activity the app started, for intents that leave the app.
     */
    private fun AppDriver.opened() = shadowOf(activity).nextStartedActivity

    @Test
    fun dashboardAndSalesReport() {
        val app = panel().waitFor(store.resellerAnnouncements[1].title!!)
        assertTrue(app.shows(store.resellerAnnouncements[0].title!!) && app.shows(store.users.single { it.isReseller }.name!!))
        app.tap(app.s(R.string.rs_sales_report))
        // Orders marked as errors are left out of sales totals.
        val sold = store.resellerOrders.filter { !it.isError }
        app.waitFor(AppFormat.amount(sold.sumOf { it.pricePaid })).waitFor(app.s(R.string.rs_n_orders, AppFormat.count(sold.size)))
        // Groups orders by the first ten characters of createdAt and checks each group's total is
        // shown.
        assertTrue(sold.groupBy { it.createdAt?.take(10) }.values.all { day -> app.shows(AppFormat.amount(day.sumOf { it.pricePaid })) })
    }

    @Test
    fun stationDetail() {
        val app = panel()
        // Waiting for the third station's name shows the whole list loaded.
        app.tap(app.s(R.string.rs_stations)).waitFor(store.stations[2].info.name!!)
        app.tap(store.stations[1].info.name!!).waitFor(app.s(R.string.rs_station_facts))
        // The renamed station is saved to the store and its new name is used in the hood
        // confirmation below.
        app.tap(app.s(R.string.rs_station_edit)).type(0, "ایستگاه انقلاب").tap(app.s(R.string.action_save)).waitFor(app.s(R.string.rs_station_saved))
        assertEquals("ایستگاه انقلاب", store.stations[1].info.name)
        // The price is typed in the item's field and saved as the sellPrice of menu entry 1, then
        // shown in toman.
        app.tap("کاپوچینو").type(0, "700000").tap(app.s(R.string.action_save)).waitFor(AppFormat.toman(700_000))
        assertEquals(700_000L, store.stations[1].menu[1].sellPrice)
        app.tap(app.s(R.string.rs_command_hood)).waitFor(app.s(R.string.rs_command_hood_confirm, "ایستگاه انقلاب"))
        app.tap(app.s(R.string.rs_command_send)).idle(1000)
        assertEquals("hood" to "ایستگاه انقلاب", store.tasks[0].kind to store.tasks[0].station)
        app.tap(app.s(R.string.rs_recalculate)).idle(1000)
        // Recalculating sets the stock of every product of this station to 24.
        assertTrue(store.stations[1].products.all { it.stock == 24L })
        app.tap(app.s(R.string.rs_station_orders)).waitFor(app.s(R.string.rs_orders_errors))
        // The errors filter of this station's orders shows three rows with that item.
        assertEquals(3, app.texts().count { it == "کاپوچینو" })
    }

    @Test
    fun refillAndTasks() {
        val app = panel()
        app.tap(app.s(R.string.rs_stations)).tap(store.stations[0].info.name!!).tap(app.s(R.string.rs_refill)).waitFor(app.s(R.string.rs_refill_save))
        // A refill larger than the tank allows shows the over-capacity warning.
        app.type(0, "99999").waitFor(app.s(R.string.rs_refill_over))
        app.type(0, "2000").type(1, "1500").tap(app.s(R.string.rs_refill_save)).waitFor(app.s(R.string.rs_refill_saved))
        // The two typed values become the capacities of the first two tanks.
        assertEquals(listOf(2000L, 1500L), store.stations[0].tanks.take(2).map { it.capacity })
        // Three backs return from the refill, station and stations screens to the dashboard.
        app.back().back().back().tap(app.s(R.string.rs_tasks)).waitFor(store.tasks[1].station!!)
        assertTrue(app.shows(store.tasks[0].station!!) && app.shows(app.s(R.string.rs_task_received)))
    }

    @Test
    fun ordersAndOrder() {
        val app = panel()
        app.tap(app.s(R.string.rs_today_orders)).waitFor(store.resellerOrders[1].station!!)
        assertTrue(app.shows(store.resellerOrders[0].station!!))
        app.tap(app.s(R.string.rs_orders_errors)).idle(1000)
        // single proves exactly one seeded order is an error.
        val failed = store.resellerOrders.single { it.isError }
        app.tap(failed.item!!).waitFor(app.s(R.string.rs_order_error))
        assertTrue(app.shows(failed.serial!!) && app.shows(failed.user!!))
    }

    @Test
    fun invoicePaidOnline() {
        val app = panel()
        // The first seeded invoice is the one still waiting for payment.
        val waiting = store.ingredientInvoices[0].invoice
        app.tap(app.s(R.string.rs_invoices)).waitFor(AppFormat.amount(store.ingredientInvoices[1].invoice.finalPrice))
        app.tap(AppFormat.amount(waiting.finalPrice)).waitFor(store.ingredientInvoices[0].rows[0].description!!)
        app.tap(app.s(R.string.cp_pay_online)).idle(1000)
        val page = app.opened()
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The browser page goes through the site's sso path, with the target URL-encoded so the
        // equals sign in invoice_id appears as %3D.
        assertTrue(page.dataString!!.startsWith(store.site + "sso?to=") && "invoice_id%3D${waiting.id}" in page.dataString!!)
    }

    @Test
    fun newIngredientOrder() {
        val app = panel()
        app.tap(app.s(R.string.rs_invoices)).tap(app.s(R.string.rs_invoice_new)).waitFor(store.orderables[3].name!!)
        val day = store.orderForm().dates[1]
        app.tap(store.deliveryTypes[0].name!!).tap(day.text!!)
        // The amount due is the chosen item's price plus the first delivery type's price plus the
        // signed sum of all debts.
        val payable = store.orderables[3].price + store.deliveryTypes[0].price + store.debts.sumOf { it.signed }
        app.tap(app.s(R.string.rs_more)).waitFor(AppFormat.toman(payable)).tap(app.s(R.string.rs_order_submit)).waitFor(app.s(R.string.cp_pay_online))
        app.waitFor(JalaliDate.of(LocalDate.parse(day.date)).toString().toPersianDigits())
        // The new invoice is stored first, making three, with the computed final price and a
        // single row for the chosen item.
        assertEquals(3 to payable, store.ingredientInvoices.size to store.ingredientInvoices[0].invoice.finalPrice)
        assertEquals(listOf(store.orderables[3].name), store.ingredientInvoices[0].rows.map { it.description })
        // Back on the invoice list, the new invoice's amount shows.
        app.back().waitFor(app.s(R.string.rs_invoice_new)).waitFor(AppFormat.amount(payable))
    }

    @Test
    fun refundsSettlementsCompaniesAnnouncements() {
        val app = panel()
        app.tap(app.s(R.string.rs_refunds)).waitFor(app.s(R.string.rs_refund_done)).tap(app.s(R.string.rs_refund_waiting)).waitFor(store.refunds[0].note!!)
        // Marking a refund done shows the refund card number and saves the typed reference.
        app.tap(app.s(R.string.rs_refund_done)).waitFor("6037 99** **** 4321").type(0, "RF-100").tap(app.s(R.string.action_save)).waitFor(app.s(R.string.rs_refund_saved))
        assertEquals(Refund.DONE to "RF-100", store.refunds[0].isDone to store.refunds[0].reference)
        app.back().back().tap(app.s(R.string.rs_settlements)).waitFor(store.settlements[1].monthLabel!!)
        app.tap(store.settlements[0].monthLabel!!).waitFor(store.settlementOrders[store.settlements[0].id]!![1].item!!)
        app.back().back().tap(app.s(R.string.rs_companies)).waitFor(store.resellerCompanies[0].name!!).tap(store.resellerCompanies[1].name!!)
        // Tapping a company opens the dialer with its number.
        assertEquals(Intent.ACTION_DIAL to "tel:09126666666", app.opened().let { it.action to it.dataString })
        app.back().tap(app.s(R.string.rs_announcements)).waitFor(store.resellerAnnouncements[1].title!!)
        assertTrue(app.shows(store.resellerAnnouncements[0].title!!))
    }

    @Test
    fun pagesAndRefusals() {
        // StubServer serves pages of two, so the third station only shows if the next page is
        // fetched.
        System.setProperty("stub.perPage", "2")
        try {
            val app = panel()
            app.tap(app.s(R.string.rs_stations)).waitFor(store.stations[2].info.name!!)
            app.back().tap(app.s(R.string.rs_refunds)).tap(app.s(R.string.rs_refund_waiting)).waitFor(store.refunds[0].note!!)
            // Saving a refund with no reference is refused, and the server's message is shown.
            app.tap(app.s(R.string.rs_refund_done)).tap(app.s(R.string.action_save)).waitFor("شماره پیگیری واریز را وارد کنید")
            // The refused save left the refund waiting.
            assertEquals(Refund.WAITING, store.refunds[0].isDone)
        } finally {
            // Cleared in finally so a failing check does not leave paging on for later tests.
            System.clearProperty("stub.perPage")
        }
    }
}
