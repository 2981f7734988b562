/*
 * Stand-in for the app's backend, for tests and local runs: a small HTTP server on 127.0.0.1 that
 * answers every call of core/network/ModaamApi under /api/, wrapped in the app's Envelope, from the
 * in-memory StubStore (seeded users and their passwords are listed at the top of StubStore.kt).
 * The payment gateway (ipg/pay, company recharge, paying an invoice online) and SSO links are
 * plain pages on this machine that pay nothing; station tasks are recorded, not carried out.
 *
 * Settings (system properties): stub.port (8077), stub.perPage (rows per page, 10), stub.otp (a
 * fixed OTP code; else a random one, printed to stdout), stub.version (2.5.2), stub.versionCode
 * (16), stub.minVersion (2.0.0), stub.force (false): what appVersion answers.
 *
 * In tests: StubServer.start() (idempotent), StubServer.baseUrl, StubServer.store, reset(), stop().
 * Standalone: mvn -Pstub -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=ir.brivera.stubs.StubServerKt
 */
package ir.brivera.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import ir.brivera.app.core.network.appJson
import ir.brivera.app.data.model.*
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

object StubServer {
    private var server: HttpServer? = null

    /** The data served; a fresh seed on each start and [reset]. */
    @Volatile var store: StubStore = StubStore(defaultPort)
        private set

    val defaultPort: Int get() = System.getProperty("stub.port")?.toIntOrNull() ?: 8077
    val port: Int get() = server?.address?.port ?: defaultPort
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"
    val siteUrl: String get() = "http://127.0.0.1:$port/"
    val running: Boolean get() = server != null

    /** Starts on [port] (0: any free port); a second call while running changes nothing. */
    @Synchronized
    fun start(port: Int = defaultPort): StubServer {
        if (server != null) return this
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { handle(it) }
        store = StubStore(http.address.port)
        http.start()
        server = http
        log("listening on $siteUrl (API $baseUrl)")
        return this
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Drops everything the calls changed and seeds again. */
    @Synchronized
    fun reset() {
        store = StubStore(port)
    }

    fun log(line: String) = println("[stub] $line")

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        var status = 200
        try {
            if (!path.startsWith("/api/")) return page(ex, path)
            val s = store
            val body = synchronized(s) {
                try {
                    envelope(true, "انجام شد", dispatch(ex, path.removePrefix("/api/"), s))
                } catch (f: StubFailure) {
                    status = f.status
                    envelope(false, f.message, JsonNull, f.field)
                }
            }
            send(ex, status, body.toString(), "application/json; charset=utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500
            send(ex, status, envelope(false, "خطای داخلی سرور", JsonNull).toString(), "application/json; charset=utf-8")
        } finally {
            log("${ex.requestMethod} ${ex.requestURI} -> $status")
        }
    }

    private fun dispatch(ex: HttpExchange, path: String, s: StubStore): JsonElement {
        val matching = routes.mapNotNull { r -> r.regex.matchEntire(path)?.let { r to it } }
        if (matching.isEmpty()) fail(404, "مسیر پیدا نشد")
        val (route, match) = matching.firstOrNull { it.first.method == ex.requestMethod } ?: fail(405, "این روش درخواست پشتیبانی نمی‌شود")
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=')) }
        val call = StubCall(s, match.groupValues.drop(1).map(::decode), query, ex.requestBody.readBytes().decodeToString(), ex.requestHeaders.getFirst("Authorization"))
        if (!route.open) {
            val u = call.user ?: fail(401, if (call.token == null) "ابتدا وارد حساب کاربری شوید" else "نشست شما به پایان رسیده است؛ دوباره وارد شوید")
            if (path.startsWith("panel/company") && !(u.isCompany && u.companyId == s.company.id)) fail(403, "دسترسی به پنل شرکت ندارید")
            if (path.startsWith("panel/reseller") && !u.isReseller) fail(403, "دسترسی به پنل نمایندگی ندارید")
        }
        return route.handler(call)
    }

    private fun envelope(success: Boolean, message: String, data: JsonElement, field: String? = null) = buildJsonObject {
        put("success", success)
        put("message", message)
        put("data", data)
        if (field != null) put("errors", buildJsonObject { put(field, buildJsonArray { add(kotlinx.serialization.json.JsonPrimitive(message)) }) })
    }

    /** The plain pages behind the gateway, SSO and download links: they only say what they stand in for. */
    private fun page(ex: HttpExchange, path: String) {
        val html = "<!doctype html><html dir=\"rtl\" lang=\"fa\"><meta charset=\"utf-8\"><title>stub</title><body>" +
            "<h3>صفحهٔ جایگزین سرور آزمایشی</h3><p>این صفحه جایگزین سرویس بیرونی است؛ هیچ پرداخت یا ورودی انجام نمی‌شود.</p><p dir=\"ltr\">$path</p></body></html>"
        send(ex, 200, html, "text/html; charset=utf-8")
    }

    private fun send(ex: HttpExchange, status: Int, text: String, type: String) {
        val bytes = text.toByteArray()
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun decode(s: String): String = URLDecoder.decode(s, Charsets.UTF_8)

    private class Route(val method: String, val regex: Regex, val open: Boolean, val handler: StubCall.() -> JsonElement)

    private val routes = mutableListOf<Route>()

    private fun on(method: String, path: String, open: Boolean = false, handler: StubCall.() -> JsonElement) {
        routes += Route(method, Regex(path.replace(Regex("\\{\\w+\\}"), "([^/]+)")), open, handler)
    }

    init {
        // ---- Auth ----
        on("POST", "getToken", open = true) {
            val r = body<SignInRequest>()
            if (r.mobile.isBlank()) invalid("mobile", "شماره موبایل را وارد کنید")
            val u = store.users.firstOrNull { it.mobile == r.mobile.trim() && it.password != null && it.password == r.password }
                ?: invalid("password", "شماره موبایل یا رمز عبور نادرست است")
            out(store.tokenData(u))
        }
        on("POST", "otp/create", open = true) {
            val mobile = body<OtpStartRequest>().mobile.trim()
            if (!Regex("09\\d{9}").matches(mobile)) invalid("mobile", "شماره موبایل معتبر نیست")
            out(OtpStart(newOtp(mobile)))
        }
        on("POST", "otp/resend", open = true) {
            val old = store.otps.remove(body<OtpResendRequest>().temporaryToken) ?: fail(422, "درخواست کد منقضی شده است؛ دوباره شروع کنید")
            out(OtpStart(newOtp(old.mobile)))
        }
        on("POST", "otp/verify", open = true) {
            val r = body<OtpVerifyRequest>()
            val otp = store.otps[r.temporaryToken] ?: fail(422, "درخواست کد منقضی شده است؛ دوباره شروع کنید")
            if (r.code.trim() != otp.code) invalid("code", "کد تأیید نادرست است")
            store.otps.remove(r.temporaryToken)
            out(store.tokenData(store.users.firstOrNull { it.mobile == otp.mobile } ?: store.newCustomer(otp.mobile)))
        }
        on("POST", "logout") {
            store.tokens.remove(token)
            buildJsonObject { }
        }
        on("GET", "appVersion", open = true) {
            fun setting(name: String, default: String) = System.getProperty(name)?.takeIf { it.isNotBlank() } ?: default
            out(VersionInfo(
                setting("stub.version", "2.5.2"), setting("stub.versionCode", "16").toLongOrNull() ?: 0, setting("stub.minVersion", "2.0.0"),
                setting("stub.force", "false").toBoolean(), stamp(3 * 24 * 60), "${store.site}download/app.apk", "بهبود پایداری و رفع اشکال‌ها",
            ))
        }

        // ---- Profile, cheques, cards, wallet ----
        on("GET", "profile") { out(store.profile(me)) }
        on("PUT", "user/update") {
            val r = body<ProfileUpdateRequest>()
            if (r.name.isBlank()) invalid("name", "نام را وارد کنید")
            if (r.email.isNotBlank() && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(r.email.trim())) invalid("email", "ایمیل معتبر نیست")
            me.name = r.name.trim(); me.email = r.email.trim().ifBlank { null }; me.gender = r.gender.toLong()
            out(store.profile(me))
        }
        on("GET", "orders") { out(me.orders) }
        on("GET", "cheque/{uniqueId}/quote") { out(store.cheque(me, params[0])) }
        on("GET", "cheque/{uniqueId}") { out(store.cheque(me, params[0])) }
        on("POST", "cheque/pay") { out(store.pay(me, body<PayRequest>())) }
        on("GET", "rfids") { out(me.rfids) }
        on("GET", "cards") { out(me.cards) }
        on("POST", "cards") {
            val digits = body<AddCardRequest>().cardNumber.filter { it.isDigit() }
            if (digits.length != 16) invalid("card_number", "شماره کارت باید ۱۶ رقم باشد")
            val masked = "${digits.take(4)}-${digits.substring(4, 6)}**-****-${digits.takeLast(4)}"
            if (me.cards.any { it.masked == masked }) invalid("card_number", "این کارت قبلاً ثبت شده است")
            out(BankCard(store.nextId(), masked, stamp()).also { me.cards.add(0, it) })
        }
        on("GET", "charges") { out(me.charges) }
        on("GET", "packages") { out(store.packages) }
        on("POST", "ipg/pay") {
            val r = body<IpgStartRequest>()
            store.packages.firstOrNull { it.id == r.packageId } ?: invalid("users_charges_package_id", "بسته انتخاب‌شده پیدا نشد")
            gateway()
        }
        on("GET", "transactions") { out(me.transactions) }
        on("GET", "announcement") { out(store.announcements) }
        on("GET", "notifications") { out(me.notifications) }

        // ---- Reseller panel ----
        on("GET", "panel/reseller/dashboard") { out(store.dashboard(me)) }
        on("GET", "panel/reseller/report/sales") { out(store.sales()) }
        on("GET", "panel/reseller/announcements") { paged(store.resellerAnnouncements) }
        on("GET", "panel/reseller/stations") { paged(store.stations.map { it.info }) }
        on("GET", "panel/reseller/stations/{id}") {
            val s = store.station(id())
            out(StationDetail(s.info, s.signal, s.menu, s.products))
        }
        on("PUT", "panel/reseller/stations/{id}") {
            val s = store.station(id())
            val r = body<StationUpdateRequest>()
            if (r.name.isBlank()) invalid("name", "نام ایستگاه را وارد کنید")
            s.info = s.info.copy(name = r.name.trim(), isSupportMode = r.isSupportMode, showIdleVideo = r.showIdleVideo)
            out(s.info)
        }
        on("POST", "panel/reseller/stations/{id}/recalculate") { store.recalculate(store.station(id())); buildJsonObject { } }
        on("GET", "panel/reseller/stations/{id}/capacity") { out(store.station(id()).tanks) }
        on("PUT", "panel/reseller/stations/{id}/capacity") { out(store.refill(store.station(id()), body<RefillRequest>().capacities)) }
        on("PUT", "panel/reseller/stations/{id}/menu/{menu}") {
            val s = store.station(id())
            val i = s.menu.indexOfFirst { it.id == id(1) }.takeIf { it >= 0 } ?: fail(404, "این ردیف در منوی ایستگاه نیست")
            val r = body<MenuUpdateRequest>()
            if (r.sellPrice <= 0) invalid("sell_price", "قیمت باید بیشتر از صفر باشد")
            s.menu[i] = s.menu[i].copy(sellPrice = r.sellPrice, isActive = r.isActive)
            s.products.replaceAll { if (it.item == s.menu[i].item) it.copy(sellPrice = r.sellPrice, isActive = r.isActive) else it }
            out(s.menu[i])
        }
        on("POST", "panel/reseller/stations/{id}/tasks") { out(store.sendTask(store.station(id()), body<TaskRequest>().command)) }
        on("GET", "panel/reseller/tasks") { paged(store.tasks) }
        on("GET", "panel/reseller/companies") { paged(store.resellerCompanies) }
        on("GET", "panel/reseller/orders") {
            val station = query["station_id"]?.toLongOrNull()?.let { store.station(it).info.id }
            val errors = query["is_error"] == "1"
            paged(store.resellerOrders.filter { (station == null || store.orderStation[it.id] == station) && (!errors || it.isError) })
        }
        on("GET", "panel/reseller/orders/{id}") { out(store.resellerOrders.firstOrNull { it.id == id() } ?: fail(404, "سفارش پیدا نشد")) }
        on("GET", "panel/reseller/settlements") { out(store.settlements) }
        on("GET", "panel/reseller/settlements/{id}") {
            val s = store.settlements.firstOrNull { it.id == id() } ?: fail(404, "تسویه پیدا نشد")
            val (rows, meta) = StubStore.paged(store.settlementOrders[s.id].orEmpty(), page)
            out(SettlementDetail(s, rows, meta))
        }
        on("GET", "panel/reseller/refunds") { paged(store.refunds) }
        on("GET", "panel/reseller/refunds/{id}") { out(store.refunds.firstOrNull { it.id == id() } ?: fail(404, "درخواست استرداد پیدا نشد")) }
        on("PUT", "panel/reseller/refunds/{id}") { out(store.updateRefund(id(), body<RefundUpdateRequest>())) }
        on("GET", "panel/reseller/invoices") { paged(store.ingredientInvoices.map { it.invoice }) }
        on("GET", "panel/reseller/invoices/create") { out(store.orderForm()) }
        on("POST", "panel/reseller/invoices") { out(store.placeOrder(body<NewOrderRequest>())) }
        on("GET", "panel/reseller/invoices/{id}") { out(store.ingredientInvoices.firstOrNull { it.invoice.id == id() } ?: fail(404, "فاکتور پیدا نشد")) }

        // ---- Company panel ----
        on("GET", "panel/company/dashboard") {
            val today = store.companyOrders.filter { it.createdAt?.take(10) == stamp().take(10) }
            val top = store.companyOrders.groupBy { it.item }.maxByOrNull { it.value.size }
            out(CompanyDashboard(
                CompanyRef(store.company.id, store.company.name), store.companyWallet(store.company.walletId), store.subscription,
                store.invoices.filter { !it.invoice.paid }.sumOf { it.invoice.finalPrice }, store.employees().size.toLong(), store.stations.size.toLong(),
                today.size.toLong(), top?.let { TopItem(it.key, it.value.size.toLong()) }, store.companyOrders.take(5),
            ))
        }
        on("GET", "panel/company") { out(store.company) }
        on("PUT", "panel/company") {
            val r = body<CompanyUpdateRequest>()
            if (r.name.isBlank()) invalid("name", "نام شرکت را وارد کنید")
            if (!Regex("09\\d{9}").matches(r.mobile.trim())) invalid("mobile", "شماره موبایل معتبر نیست")
            if (r.email.isNotBlank() && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(r.email.trim())) invalid("email", "ایمیل معتبر نیست")
            store.company = store.company.copy(name = r.name.trim(), mobile = r.mobile.trim(), telephone = r.telephone.trim(), email = r.email.trim(), address = r.address.trim())
            out(store.company)
        }
        on("GET", "panel/company/employees/groupCharge") {
            out(GroupChargeInfo(store.company.walletId, store.employees().size.toLong(), store.walletBalances(null)))
        }
        on("POST", "panel/company/employees/groupCharge") {
            val r = body<ChargeRequest>()
            out(store.charge(store.employees(), r.price, r.walletId, group = true))
        }
        on("GET", "panel/company/employees") {
            val keyword = query["keyword"].orEmpty().trim()
            val found = store.employees().filter { keyword.isEmpty() || keyword in (it.name ?: "") || keyword in it.mobile }
            val (rows, meta) = StubStore.paged(found.map(store::employee), page)
            out(EmployeesPage(rows, meta, store.walletBalances(null), store.company.walletId, keyword))
        }
        on("GET", "panel/company/employees/{userId}") {
            val u = employee(id())
            out(EmployeeDetail(store.employee(u), store.company.walletId, store.walletBalances(u)))
        }
        on("POST", "panel/company/employees/{userId}/charge") {
            val u = employee(id())
            val r = body<ChargeRequest>()
            out(store.charge(listOf(u), r.price, r.walletId, group = false))
        }
        on("GET", "panel/company/orders") { out(store.companyOrders) }
        on("GET", "panel/company/invoices") {
            val (rows, meta) = StubStore.paged(store.invoices.map { it.invoice }, page)
            out(InvoicesPage(rows, meta))
        }
        on("GET", "panel/company/invoices/{id}") { out(store.invoices.firstOrNull { it.invoice.id == id() }?.copy(buyer = store.company) ?: fail(404, "صورتحساب پیدا نشد")) }
        on("GET", "panel/company/campaigns") {
            val (rows, meta) = StubStore.paged(store.campaigns, page)
            out(CampaignsPage(rows, meta, store.stations.map { StationRef(it.info.id, it.info.name) }, 1, 99))
        }
        on("POST", "panel/company/campaigns") { out(store.createCampaign(body<NewCampaignRequest>())) }
        on("GET", "panel/company/campaigns/{id}") {
            out(store.campaignDetail(store.campaigns.firstOrNull { it.id == id() } ?: fail(404, "کمپین پیدا نشد"), page))
        }
        on("POST", "panel/company/campaigns/{id}/stop") { out(store.stopCampaign(id(), body<StopCampaignRequest>().stopReason)) }
        on("GET", "panel/company/charges") {
            val (rows, meta) = StubStore.paged(store.ledger, page)
            out(CompanyLedger(store.companyWallet(store.company.walletId), rows, meta))
        }
        on("GET", "panel/company/recharge") { out(RechargeInfo(store.companyWallet(store.company.walletId), store.subscription, store.companyPackages)) }
        on("POST", "panel/company/recharge") {
            val r = body<IpgStartRequest>()
            store.companyPackages.firstOrNull { it.id == r.packageId } ?: invalid("users_charges_package_id", "بسته انتخاب‌شده پیدا نشد")
            gateway()
        }
        on("POST", "panel/company/recharge/cancel") {
            if (store.subscription == null) fail(422, "اشتراک فعالی برای لغو وجود ندارد")
            store.subscription = null
            buildJsonObject { }
        }
        on("GET", "panel/company/contracts") {
            val (rows, meta) = StubStore.paged(store.contracts, page)
            out(ContractsPage(rows, meta))
        }
        on("GET", "panel/company/credit") { out(store.creditOverview(page)) }
        on("POST", "panel/company/credit") { out(store.requestCredit(me, body<CreditRequestBody>())) }
        on("POST", "panel/sso") {
            val to = body<SsoRequest>().to
            if (to.isBlank()) invalid("to", "مقصد مشخص نیست")
            out(SsoLink("${store.site}sso?to=${URLEncoder.encode(to, Charsets.UTF_8)}&user=${me.id}"))
        }
    }

    private fun StubCall.newOtp(mobile: String): String {
        val temporary = java.util.UUID.randomUUID().toString()
        val code = System.getProperty("stub.otp")?.takeIf { it.isNotBlank() } ?: (10000..99999).random().toString()
        store.otps[temporary] = StubOtp(mobile, code)
        log("OTP for $mobile: $code")
        return temporary
    }

    private fun StubCall.employee(id: Long) = store.employees().firstOrNull { it.id == id } ?: fail(404, "کارمند پیدا نشد")

    /** The gateway stand-in: a link to a page on this machine; nothing is paid or charged. */
    private fun StubCall.gateway(): JsonElement {
        val id = store.nextId()
        return out(IpgStart("${store.site}ipg/$id", id))
    }
}

/** One API call: the store, the path values, the query, the body and the caller's token. */
class StubCall(val store: StubStore, val params: List<String>, val query: Map<String, String>, val text: String, authorization: String?) {
    val token: String? = authorization?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }
    val user: StubUser? = token?.let { store.tokens[it] }?.let(store::user)
    val me: StubUser get() = user ?: fail(401, "ابتدا وارد حساب کاربری شوید")
    val page: Int get() = query["page"]?.toIntOrNull() ?: 1

    fun id(index: Int = 0): Long = params[index].toLongOrNull() ?: fail(404, "پیدا نشد")

    inline fun <reified T> body(): T = try {
        appJson.decodeFromString<T>(text)
    } catch (e: IllegalArgumentException) {
        fail(422, "اطلاعات ارسالی کامل یا درست نیست")
    }

    inline fun <reified T> out(value: T): JsonElement = appJson.encodeToJsonElement(value)

    inline fun <reified T> paged(all: List<T>): JsonElement {
        val (rows, meta) = StubStore.paged(all, page)
        return out(Page(rows, meta))
    }
}

fun main() {
    StubServer.start()
    StubServer.log("standalone; stop with Ctrl+C")
    Thread.currentThread().join()
}
