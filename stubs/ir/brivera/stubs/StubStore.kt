/*
 * Stand-in for the app's backend, for tests and local runs: the in-memory data that StubServer
 * serves, seeded at start, and what each call does to it. Nothing here is a real service.
 *
 * Seeded users (mobile / password):
 *   09121111111 / 123456  علی رضایی   customer; employee of «شرکت آفتاب» (wallets 1, 3, 4, 6)
 *   09122222222 / 123456  مریم احمدی  company manager of «شرکت آفتاب» (company panel)
 *   09123333333 / 123456  رضا کریمی   reseller (stations, menu, orders, refunds, ... )
 *   09124444444 / 123456  سارا محمدی  employee
 *   09125555555 / 123456  حسین موسوی  employee
 * A mobile the store does not know may sign in by OTP; it becomes a new customer.
 * Cheques to scan, payable for a day from the start: a1b2c3d4e5f60, b2c3d4e5f6071 (station 1),
 * c3d4e5f607182 (station 2), and d4e5f60718293 (already paid); issueCheque gives fresh ones,
 * payable for two minutes.
 */
package ir.brivera.stubs

import ir.brivera.app.data.model.*
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private val TEHRAN = ZoneId.of("Asia/Tehran")
private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")

/** A time stamp as the app reads it, [minutes] before now (negative: after). */
fun stamp(minutes: Long = 0): String = OffsetDateTime.now(TEHRAN).minusMinutes(minutes).format(STAMP)

private const val DAY = 24 * 60L

/** A Jalali "yyyy/MM/dd HH:mm" in Tehran time, as the app sends it, turned into a time stamp. */
private fun fromJalali(field: String, text: String): String {
    val (y, m, d, h, min) = Regex("(\\d{4})/(\\d{2})/(\\d{2}) (\\d{2}):(\\d{2})").matchEntire(text)?.destructured?.toList()?.map(String::toInt)
        ?: invalid(field, "زمان را به شکل سال/ماه/روز ساعت:دقیقه وارد کنید")
    val day = generateSequence(java.time.LocalDate.of(y + 621, 3, 1)) { it.plusDays(1) }.take(400)
        .firstOrNull { ir.brivera.app.domain.JalaliDate.of(it) == ir.brivera.app.domain.JalaliDate(y, m, d) }
    if (day == null || h > 23 || min > 59) invalid(field, "این تاریخ وجود ندارد")
    return day.atTime(h, min).atZone(TEHRAN).format(STAMP)
}

/** A failed call: its HTTP status, a Persian message, and for a validation the field it is about. */
class StubFailure(val status: Int, override val message: String, val field: String? = null) : RuntimeException(message)

fun fail(status: Int, message: String): Nothing = throw StubFailure(status, message)
fun invalid(field: String, message: String): Nothing = throw StubFailure(422, message, field)

class StubUser(
    val id: Long, var name: String?, val mobile: String, var password: String?,
    val companyId: Long = 0, val isCompany: Boolean = false, val isReseller: Boolean = false,
) {
    var email: String? = null
    var gender = 0L
    val createdAt = stamp(90 * DAY)
    /** Wallet id to balance (toman, as the app shows it). */
    val wallets = linkedMapOf<Long, Long>()
    val cards = mutableListOf<BankCard>()
    val rfids = mutableListOf<Rfid>()
    val charges = mutableListOf<Charge>()
    val transactions = mutableListOf<Transaction>()
    val orders = mutableListOf<Order>()
    val notifications = mutableListOf<AppNotification>()
}

class StubStation(var info: ResellerStation, val menu: MutableList<MenuRow>, val products: MutableList<ProductRow>, val tanks: MutableList<Tank>, var signal: StationSignal)

/** A cheque a station shows; it can be paid until [expiresAt], fixed when it is issued. */
class StubCheque(
    val uniqueId: String, val stationId: Long, val menuId: Long, var paid: Boolean = false,
    var expiresAt: OffsetDateTime = OffsetDateTime.now(TEHRAN).plusMinutes(2),
)

class StubOtp(val mobile: String, var code: String)

class StubStore(val port: Int) {
    private var seq = 1000L
    fun nextId() = ++seq
    val site get() = "http://127.0.0.1:$port/"

    val users = mutableListOf<StubUser>()
    val tokens = mutableMapOf<String, Long>()
    val otps = mutableMapOf<String, StubOtp>()
    val packages = mutableListOf<ChargePackage>()
    val announcements = mutableListOf<Announcement>()

    // Company «شرکت آفتاب»
    var company = CompanyDetails(1, "شرکت آفتاب", "09122222222", "02188776655", "info@aftab.example", "تهران، خیابان ولیعصر، پلاک ۱۲", Wallet.COMPANY_DEBIT_USAGE)
    /** The company's own wallets: id to balance. Employees are charged from these. */
    val companyWallets = linkedMapOf(Wallet.COMPANY_DEBIT_USAGE to 25_000_000L, Wallet.HR to 5_000_000L)
    var subscription: Subscription? = null
    val companyPackages = mutableListOf<CompanyPackage>()
    val ledger = mutableListOf<CompanyCharge>()
    val invoices = mutableListOf<InvoiceDetail>()
    val campaigns = mutableListOf<Campaign>()
    val campaignOrders = mutableMapOf<Long, List<CampaignOrder>>()
    val periods = mutableListOf<CreditPeriod>()
    val creditRequests = mutableListOf<CreditRequest>()
    val contracts = mutableListOf<Contract>()
    val companyOrders = mutableListOf<CompanyOrder>()

    // Reseller «رضا کریمی»
    val stations = mutableListOf<StubStation>()
    val cheques = mutableListOf<StubCheque>()
    val resellerOrders = mutableListOf<ResellerOrder>()
    /** The station of each of [resellerOrders], by order id (names may change). */
    val orderStation = mutableMapOf<Long, Long>()
    val settlements = mutableListOf<Settlement>()
    val settlementOrders = mutableMapOf<Long, List<SettlementOrder>>()
    val refunds = mutableListOf<Refund>()
    val tasks = mutableListOf<StationTask>()
    val resellerCompanies = mutableListOf<ResellerCompany>()
    val resellerAnnouncements = mutableListOf<ResellerAnnouncement>()
    val ingredientInvoices = mutableListOf<IngredientInvoiceDetail>()
    val deliveryTypes = listOf(DeliveryType(1, "ارسال با پیک", 1_500_000), DeliveryType(2, "باربری", 3_000_000))
    val cities = listOf(City(1, "تهران"), City(2, "کرج"))
    val orderables = listOf(
        OrderableItem(11, "دانه قهوه اسپرسو (۱ کیلو)", 1, 52_000_000, 48_000_000, true, 0.1),
        OrderableItem(12, "شیر خشک (۱ کیلو)", 1, 21_000_000, 21_000_000, true, 0.1),
        OrderableItem(13, "پودر شکلات (۱ کیلو)", 1, 30_000_000, 27_500_000, true, 0.1),
        OrderableItem(14, "لیوان کاغذی (بسته ۱۰۰ عددی)", 1, 9_000_000, 9_000_000, false, 0.0),
    )
    val debts = mutableListOf(ResellerDebt("مانده فاکتور قبلی", 4_500_000, true), ResellerDebt("بستانکاری مرجوعی", 1_200_000, false))

    init { seed() }

    fun user(id: Long) = users.firstOrNull { it.id == id }
    fun station(id: Long) = stations.firstOrNull { it.info.id == id } ?: fail(404, "ایستگاه پیدا نشد")
    fun employees() = users.filter { it.companyId == company.id && !it.isCompany }
    fun companyWallet(id: Long) = CompanyWallet(id, Wallet.defaultName(id), companyWallets[id] ?: 0, id == Wallet.COMPANY_DEBIT)
    fun wallets(u: StubUser) = u.wallets.map { (id, b) -> Wallet(id, Wallet.defaultName(id), b) }

    fun tokenData(u: StubUser): TokenData {
        val token = "stub-" + java.util.UUID.randomUUID().toString().replace("-", "")
        tokens[token] = u.id
        return TokenData(token, u.name, u.id, u.companyId, false, u.isCompany, u.isReseller, u.isReseller)
    }

    fun profile(u: StubUser) = Profile(
        u.id, u.name, u.email, u.mobile, u.gender, null, wallets(u),
        u.wallets[Wallet.DEBIT] ?: 0, u.wallets.filterKeys { it >= Wallet.HR }.values.sum(),
        if (u.companyId > 0) CompanyRef(company.id, company.name) else null, u.isCompany, u.companyId, u.isReseller,
    )

    // ---- Cheques ----

    /** Issues a fresh unpaid cheque for [menuId] of [stationId] and gives its unique id (for tests). */
    fun issueCheque(stationId: Long, menuId: Long): String =
        ("a" + java.util.UUID.randomUUID().toString().replace("-", "").take(15)).also { cheques += StubCheque(it, stationId, menuId) }

    fun cheque(u: StubUser, uniqueId: String): Cheque {
        val c = cheques.firstOrNull { it.uniqueId.equals(uniqueId, true) } ?: fail(404, "فاکتوری با این کد پیدا نشد")
        val s = station(c.stationId)
        val row = s.menu.first { it.id == c.menuId }
        val options = wallets(u).map { WalletOption(it.id, it.name, it.balance) }
        return Cheque(
            c.menuId * 100 + c.stationId, c.uniqueId, s.info.id, row.id, row.sellPrice, c.paid, c.expiresAt.format(STAMP),
            ItemRef(row.id, row.item, null, row.sellPrice), StationRef(s.info.id, s.info.name), options,
            options.filter { it.balance >= row.sellPrice }.minByOrNull { Wallet.SPEND_PRIORITY.indexOf(it.id) }?.id ?: Wallet.DEBIT,
        )
    }

    fun pay(u: StubUser, req: PayRequest): PayResult {
        val cheque = cheque(u, req.uniqueId)
        if (cheque.isPaid) fail(422, "این فاکتور قبلاً پرداخت شده است")
        val held = cheques.first { it.uniqueId == cheque.uniqueId }
        if (held.expiresAt < OffsetDateTime.now(TEHRAN)) fail(422, "مهلت پرداخت این فاکتور تمام شده است")
        val walletId = req.walletId ?: cheque.defaultWalletId
        val before = u.wallets[walletId] ?: invalid("wallet_id", "این کیف پول برای شما نیست")
        val price = cheque.priceTotal
        if (before < price) invalid("wallet_id", "موجودی کیف پول کافی نیست")
        u.wallets[walletId] = before - price
        held.paid = true
        val id = nextId()
        val now = stamp()
        val item = cheque.item?.name
        val station = cheque.station?.name
        u.orders.add(0, Order(id, cheque.stationId, price, walletId, walletId != Wallet.DEBIT, 0, now, item, null, cheque.station))
        orderStation[id] = cheque.stationId
        resellerOrders.add(0, ResellerOrder(id, "S$id", now, station, item, u.name ?: u.mobile, "کیف پول", price, price, walletId != Wallet.DEBIT, false, null, listOfNotNull(item)))
        if (u.companyId == company.id && (walletId == Wallet.RECEIVABLE || walletId >= Wallet.HR)) companyOrders.add(0, CompanyOrder(id, price, now, item, u.name, station, "کیف پول سازمانی", null, walletId))
        return PayResult(before, before - price, u.name, u.id, id, null, price * 10, walletId, Wallet.defaultName(walletId))
    }

    // ---- Company ----

    fun walletBalances(ofUser: StubUser?) = companyWallets.map { (id, b) ->
        WalletBalance(id, Wallet.defaultName(id), b, ofUser?.wallets?.get(id) ?: employees().sumOf { it.wallets[id] ?: 0 })
    }

    fun employee(u: StubUser) = Employee(
        u.id, u.name, u.mobile, u.createdAt, u.rfids.mapNotNull { it.serial },
        companyWallets.keys.map { WalletBalance(it, Wallet.defaultName(it), u.wallets[it] ?: 0) },
    )

    /** Moves [price] (negative: takes it back) from the company's wallet [walletId] to each of [to]. */
    fun charge(to: List<StubUser>, price: Long, walletId: Long, group: Boolean): ChargeResult {
        val held = companyWallets[walletId] ?: invalid("wallet_id", "کیف پول انتخاب‌شده معتبر نیست")
        if (price == 0L) invalid("price", "مبلغ را وارد کنید")
        if (to.isEmpty()) fail(422, "کارمندی برای شارژ وجود ندارد")
        val share = if (group) price / to.size else price
        if (share == 0L) invalid("price", "مبلغ برای تقسیم میان کارمندان کم است")
        if (share * to.size > held) invalid("price", "موجودی کیف پول شرکت کافی نیست")
        if (!group && -share > (to[0].wallets[walletId] ?: 0)) invalid("price", "موجودی کارمند کمتر از این مبلغ است")
        companyWallets[walletId] = held - share * to.size
        val now = stamp()
        for (e in to) {
            val after = (e.wallets[walletId] ?: 0) + share
            e.wallets[walletId] = after
            e.charges.add(0, Charge(nextId(), 2, 0, walletId, share, after, "شارژ توسط ${company.name}", now, ChargeType(2, "شارژ سازمانی")))
            e.notifications.add(0, AppNotification("n${nextId()}", "charge", "شارژ کیف پول", "${Wallet.defaultName(walletId)} شما به مبلغ $share تومان تغییر کرد", "wallet", now))
        }
        val who = if (group) "شارژ گروهی ${to.size} نفر" else "شارژ ${to[0].name ?: to[0].mobile}"
        ledger.add(0, CompanyCharge(nextId(), if (share > 0) "شارژ کارکنان" else "بازپس‌گیری شارژ", who, -share * to.size, companyWallets[walletId]!!, now, null, "R${seq}"))
        return ChargeResult(walletId, companyWallets[walletId]!!, if (group) 0 else to[0].wallets[walletId]!!, to.size.toLong())
    }

    fun campaignStatusLabel(status: String) = when (status) {
        Campaign.PENDING -> "در انتظار تأیید"
        Campaign.APPROVED -> "فعال"
        Campaign.REJECTED -> "ردشده"
        Campaign.CANCELLED -> "لغوشده"
        else -> "متوقف‌شده"
    }

    fun createCampaign(r: NewCampaignRequest): Campaign {
        if (r.stationIds.isEmpty() || r.stationIds.any { id -> stations.none { it.info.id == id } }) invalid("station_ids", "ایستگاه‌ها را انتخاب کنید")
        if (r.percent !in 1..99) invalid("percent", "درصد تخفیف باید بین ۱ تا ۹۹ باشد")
        val startsAt = fromJalali("starts_at", r.startsAt)
        val endsAt = fromJalali("ends_at", r.endsAt)
        if (endsAt <= startsAt) invalid("ends_at", "تاریخ پایان باید پس از تاریخ شروع باشد")
        val c = Campaign(
            nextId(), r.percent.toLong(), startsAt, endsAt, Campaign.PENDING, campaignStatusLabel(Campaign.PENDING), true, true,
            r.stationIds.size.toLong(), description = r.description, createdAt = stamp(),
        )
        campaigns.add(0, c)
        campaignOrders[c.id] = emptyList()
        return c
    }

    fun stopCampaign(id: Long, reason: String?): Campaign {
        val i = campaigns.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: fail(404, "کمپین پیدا نشد")
        val c = campaigns[i]
        if (!c.canClose) fail(422, "این کمپین قابل توقف نیست")
        val status = if (c.isPending) Campaign.CANCELLED else Campaign.STOPPED
        return c.copy(status = status, statusLabel = campaignStatusLabel(status), isPending = false, canClose = false, stoppedAt = stamp(), stopReason = reason)
            .also { campaigns[i] = it }
    }

    fun campaignDetail(c: Campaign, page: Int): CampaignDetail {
        val orders = campaignOrders[c.id].orEmpty()
        val (rows, meta) = paged(orders, page)
        val byStation = orders.groupBy { it.station }.entries.mapIndexed { i, (name, list) ->
            CampaignStation(stations.firstOrNull { it.info.name == name }?.info?.id ?: i.toLong(), name, list.size.toLong(), list.sumOf { it.share })
        }
        val totals = CampaignTotals(orders.size.toLong(), orders.sumOf { it.priceOriginal }, orders.sumOf { it.priceCustomer }, orders.sumOf { it.share })
        return CampaignDetail(c, totals, byStation, rows, meta)
    }

    fun creditOverview(page: Int): CreditOverview {
        val (rows, meta) = paged(creditRequests, page)
        val pending = creditRequests.filter { it.status == "pending" }
        return CreditOverview(companyWallets[Wallet.RECEIVABLE] ?: 0, pending.sumOf { it.amount }, pending.isNotEmpty(), 1_000, 9_999_999_999L, periods, rows, meta)
    }

    fun requestCredit(u: StubUser, r: CreditRequestBody): CreditRequest {
        if (r.amount !in 1_000..9_999_999_999L) invalid("amount", "مبلغ درخواست باید بین ۱٬۰۰۰ و ۹٬۹۹۹٬۹۹۹٬۹۹۹ تومان باشد")
        if (creditRequests.any { it.status == "pending" }) fail(409, "درخواست قبلی شما هنوز در حال بررسی است")
        return CreditRequest(nextId(), r.amount, r.description, stamp(), u.name, "pending", "در انتظار بررسی").also { creditRequests.add(0, it) }
    }

    // ---- Reseller ----

    fun refill(s: StubStation, amounts: List<TankAmount>): List<Tank> {
        for (a in amounts) {
            val i = s.tanks.indexOfFirst { it.ingredientId == a.ingredientId && it.rep == a.rep }
            if (i < 0) invalid("capacities", "مخزن ${a.ingredientId}-${a.rep} در این ایستگاه نیست")
            if (a.capacity !in 0..s.tanks[i].fullCapacity) invalid("capacities", "مقدار ${s.tanks[i].name} بیش از ظرفیت مخزن است")
            s.tanks[i] = s.tanks[i].copy(capacity = a.capacity)
        }
        return s.tanks
    }

    /** Recounts what each product can still serve from the fullness of the station's tanks. */
    fun recalculate(s: StubStation) {
        val ratio = s.tanks.minOfOrNull { if (it.fullCapacity > 0) it.capacity.toDouble() / it.fullCapacity else 0.0 } ?: 0.0
        s.products.replaceAll { it.copy(stock = (it.capacity * ratio).toLong()) }
        s.signal = s.signal.copy(at = stamp())
    }

    fun sendTask(s: StubStation, command: String): StationTask {
        if (command.isBlank()) invalid("command", "دستور را انتخاب کنید")
        return StationTask(nextId(), command, s.info.name, stamp(), false).also { tasks.add(0, it) }
    }

    fun updateRefund(id: Long, r: RefundUpdateRequest): Refund {
        val i = refunds.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: fail(404, "درخواست استرداد پیدا نشد")
        if (r.isDone !in Refund.WAITING..Refund.REJECTED) invalid("is_done", "وضعیت نامعتبر است")
        if (r.isDone == Refund.DONE && r.reference.isNullOrBlank()) invalid("reference", "شماره پیگیری واریز را وارد کنید")
        return refunds[i].copy(
            isDone = r.isDone, reference = r.reference, updatedAt = stamp(), canSettle = r.isDone == Refund.WAITING,
            cards = (refunds[i].cards + listOfNotNull(r.cardNumber)).distinct(),
        ).also { refunds[i] = it }
    }

    fun orderForm() = OrderForm(
        deliveryTypes, listOf("فردا", "پس‌فردا", "سه روز دیگر").mapIndexed { i, text -> DeliveryDate(stamp(-(i + 1) * DAY).take(10), text) },
        cities, orderables, debts,
    )

    fun placeOrder(r: NewOrderRequest): IngredientInvoiceDetail {
        val delivery = deliveryTypes.firstOrNull { it.id == r.deliveryTypeId } ?: invalid("delivery_type_id", "نوع ارسال را انتخاب کنید")
        if (orderForm().dates.none { it.date == r.deliveryAt }) invalid("delivery_at", "تاریخ تحویل را از فهرست انتخاب کنید")
        if (r.items.isEmpty() || r.items.any { it.qty <= 0 }) invalid("items", "دست‌کم یک قلم با تعداد مثبت لازم است")
        val rows = r.items.map { line ->
            val o = orderables.firstOrNull { it.ingredientId == line.ingredientId } ?: invalid("items", "این قلم قابل سفارش نیست")
            val discount = (o.listPrice - o.price) * line.qty
            val vat = if (o.taxable) (o.price * line.qty * o.vatRate).toLong() else 0
            InvoiceRow(nextId(), o.name, o.listPrice, line.qty, o.listPrice * line.qty, discount, vat, o.price * line.qty + vat)
        }
        val debt = debts.sumOf { it.signed }
        val invoice = IngredientInvoice(
            nextId(), stamp(), rows.sumOf { it.price }, rows.sumOf { it.discountPrice }, rows.sumOf { it.vatPrice }, delivery.price,
            rows.sumOf { it.finalPrice } + delivery.price + debt, "در انتظار پرداخت", false, true, delivery.name, java.time.LocalDate.parse(r.deliveryAt).atStartOfDay(TEHRAN).format(STAMP), null, stamp(-3 * DAY),
        )
        return IngredientInvoiceDetail(invoice, rows, debts.toList(), null).also { ingredientInvoices.add(0, it); debts.clear() }
    }

    fun dashboard(u: StubUser): ResellerDashboard {
        val today = resellerOrders.filter { it.createdAt?.take(10) == stamp().take(10) && !it.isError }
        fun lines(key: (ResellerOrder) -> String?) = today.groupBy(key).map { (k, l) -> SalesLine(k, l.size.toLong(), l.sumOf { it.pricePaid }) }
        return ResellerDashboard(
            u.name, stations.size.toLong(),
            ResellerToday(today.size.toLong(), today.sumOf { it.pricePaid }, today.filter { !it.isCredit }.sumOf { it.pricePaid }, today.filter { it.isCredit }.sumOf { it.pricePaid }),
            lines { it.item }, lines { it.station }, resellerAnnouncements.take(3),
        )
    }

    fun sales(): List<SalesDay> = resellerOrders.filter { !it.isError }.groupBy { it.createdAt?.take(10) }.map { (day, l) ->
        val total = l.sumOf { it.pricePaid }
        SalesDay(day, l.size.toLong(), total, l.filter { !it.isCredit }.sumOf { it.pricePaid }, l.filter { it.isCredit }.sumOf { it.pricePaid }, total / l.size)
    }

    // ---- Seed ----

    private fun seed() {
        val customer = addUser("علی رضایی", "09121111111", companyId = 1)
        val manager = addUser("مریم احمدی", "09122222222", companyId = 1, isCompany = true)
        addUser("رضا کریمی", "09123333333", isReseller = true)
        val sara = addUser("سارا محمدی", "09124444444", companyId = 1)
        val hossein = addUser("حسین موسوی", "09125555555", companyId = 1)
        customer.email = "ali@example.com"; customer.gender = 1
        customer.wallets.putAll(mapOf(Wallet.DEBIT to 850_000L, Wallet.MARKETING to 100_000L, Wallet.COMPANY_DEBIT_USAGE to 1_500_000L, Wallet.HR to 0L))
        manager.wallets[Wallet.DEBIT] = 200_000
        sara.wallets.putAll(mapOf(Wallet.DEBIT to 50_000L, Wallet.COMPANY_DEBIT_USAGE to 500_000L, Wallet.HR to 200_000L))
        hossein.wallets.putAll(mapOf(Wallet.DEBIT to 0L, Wallet.COMPANY_DEBIT_USAGE to 150_000L))
        users.first { it.isReseller }.wallets[Wallet.DEBIT] = 0
        companyWallets[Wallet.RECEIVABLE] = 12_000_000
        customer.cards += BankCard(nextId(), "6037-99**-****-1234", stamp(40 * DAY))
        customer.cards += BankCard(nextId(), "6104-33**-****-5678", stamp(10 * DAY))
        for ((i, u) in listOf(customer, sara, hossein).withIndex()) u.rfids += Rfid(nextId(), "BT-10${i + 1}", "RF-00${i + 1}", 1, stamp(30 * DAY))

        packages += ChargePackage(1, "بسته ۱۰۰ هزار تومانی", 1_000_000, 1_000_000)
        packages += ChargePackage(2, "بسته ۲۰۰ هزار تومانی", 2_000_000, 2_100_000)
        packages += ChargePackage(3, "بسته ۵۰۰ هزار تومانی", 5_000_000, 5_400_000)
        customer.transactions += Transaction(nextId(), 1_000_000, "TR-55001", "6037-99**-****-1234", "خرید بسته شارژ", Wallet.DEBIT, stamp(20 * DAY), packages[0])
        customer.transactions += Transaction(nextId(), 2_000_000, "TR-55002", "6104-33**-****-5678", "خرید بسته شارژ", Wallet.DEBIT, stamp(5 * DAY), packages[1])
        customer.charges += Charge(nextId(), 1, customer.transactions[1].id, Wallet.DEBIT, 2_100_000, 850_000, "خرید بسته ۲۰۰ هزار تومانی", stamp(5 * DAY), ChargeType(1, "خرید بسته"))
        customer.charges += Charge(nextId(), 2, 0, Wallet.COMPANY_DEBIT_USAGE, 1_500_000, 1_500_000, "شارژ توسط شرکت آفتاب", stamp(3 * DAY), ChargeType(2, "شارژ سازمانی"))
        customer.notifications += AppNotification("n1", "announcement", "خوش آمدید", "به سامانه پرداخت ایستگاه‌ها خوش آمدید", "home", stamp(7 * DAY))
        customer.notifications += AppNotification("n2", "charge", "شارژ سازمانی", "کیف پول سازمانی شما ۱٬۵۰۰٬۰۰۰ تومان شارژ شد", "wallet", stamp(3 * DAY))
        announcements += Announcement(1, "افتتاح ایستگاه جدید", "ایستگاه برج میلاد از امروز فعال است.", stamp(2 * DAY))
        announcements += Announcement(2, "تخفیف پاییزی", "تا پایان آذر، نوشیدنی‌های گرم با ۱۰٪ تخفیف.", stamp(6 * DAY))

        // Stations, menus, products and tanks
        val drinks = listOf("اسپرسو" to 450_000L, "کاپوچینو" to 600_000L, "هات چاکلت" to 550_000L)
        for ((n, name) in listOf("ایستگاه برج میلاد", "ایستگاه دانشگاه تهران", "ایستگاه پارک ملت").withIndex()) {
            val id = n + 1L
            val info = ResellerStation(id, name, if (n == 2) "shop" else "station", "کافه‌ماتیک", company.name, n != 1, false, false, stamp(5L + n), stamp(200 * DAY),
                n == 0, "T-90$id", "SN-70$id", "پوز اندرویدی", "سیم‌کارت", "BS-30$id", "3.4.$n")
            val menu = drinks.mapIndexed { i, (d, p) -> MenuRow(id * 10 + i + 1, d, p, true) }.toMutableList()
            val products = drinks.mapIndexed { i, (d, p) -> ProductRow(id * 10 + i + 1, i + 1L, d, p, 40L - 7 * i, 60, true) }.toMutableList()
            val tanks = mutableListOf(Tank(11, 1, "قهوه", "گرم", 1_800, 2_000), Tank(12, 1, "شیر خشک", "گرم", 900, 1_500), Tank(13, 1, "پودر شکلات", "گرم", 600, 1_500), Tank(13, 2, "پودر شکلات", "گرم", 1_500, 1_500))
            stations += StubStation(info, menu, products, tanks, StationSignal(stamp(5L + n), listOf(SignalFlag("door", "closed"), SignalFlag("water", if (n == 1) "low" else "ok"))))
        }
        val tomorrow = OffsetDateTime.now(TEHRAN).plusDays(1)
        cheques += StubCheque("a1b2c3d4e5f60", 1, 11, expiresAt = tomorrow)
        cheques += StubCheque("b2c3d4e5f6071", 1, 12, expiresAt = tomorrow)
        cheques += StubCheque("c3d4e5f607182", 2, 23, expiresAt = tomorrow)
        cheques += StubCheque("d4e5f60718293", 3, 31, paid = true)

        // Orders at the stations (the reseller's sales; some are the company's)
        val buyers = listOf(customer, sara, hossein)
        for (k in 0 until 9) {
            val s = stations[k % 3]
            val row = s.menu[k % 3]
            val u = buyers[k % 3]
            val at = stamp(k * 9 * 60L + 30)
            val wallet = if (k % 2 == 0) Wallet.COMPANY_DEBIT_USAGE else Wallet.DEBIT
            val id = nextId()
            orderStation[id] = s.info.id
            resellerOrders += ResellerOrder(id, "S$id", at, s.info.name, row.item, u.name, if (k == 4) "درگاه بانکی" else "کیف پول", row.sellPrice,
                if (k == 7) 0 else row.sellPrice, wallet != Wallet.DEBIT, k == 7, if (k == 4) "6037-99**-****-1234" else null, listOfNotNull(row.item))
            u.orders += Order(id, s.info.id, row.sellPrice, wallet, wallet != Wallet.DEBIT, 0, at, row.item, null, StationRef(s.info.id, s.info.name))
            if (wallet != Wallet.DEBIT) companyOrders += CompanyOrder(id, row.sellPrice, at, row.item, u.name, s.info.name, "کیف پول سازمانی", null, wallet)
        }
        val failed = resellerOrders[7]
        refunds += Refund(nextId(), failed.id, failed.station, failed.user, failed.priceTotal, Refund.WAITING, null, "نوشیدنی تحویل نشد", stamp(8 * 60), stamp(8 * 60),
            "09124444444", listOf("603799******4321"), false, true, failed)
        refunds += Refund(nextId(), resellerOrders[4].id, resellerOrders[4].station, resellerOrders[4].user, 450_000, Refund.DONE, "RF-88120", "لیوان خالی", stamp(2 * DAY), stamp(DAY),
            "09121111111", listOf("603799******1234"), true, false, resellerOrders[4])
        tasks += StationTask(nextId(), "hood", stations[1].info.name, stamp(30), false)
        tasks += StationTask(nextId(), "startup", stations[0].info.name, stamp(3 * 60), true)
        resellerCompanies += ResellerCompany(1, company.name, true, company.mobile, company.telephone)
        resellerCompanies += ResellerCompany(2, "کافه نگار", false, "09126666666", null)
        resellerAnnouncements += ResellerAnnouncement(1, "به‌روزرسانی نرم‌افزار ایستگاه", "نسخه ۳.۴ برای همه ایستگاه‌ها منتشر شد.", stamp(DAY), stamp(-20 * DAY))
        resellerAnnouncements += ResellerAnnouncement(2, "تسویه ماهانه", "تسویه آذرماه روز ۵ دی انجام می‌شود.", stamp(4 * DAY), stamp(-10 * DAY))
        for ((i, month) in listOf("1403-08" to "آبان ۱۴۰۳", "1403-07" to "مهر ۱۴۰۳").withIndex()) {
            val orders = resellerOrders.take(4 - i).map { SettlementOrder(it.id, it.createdAt, it.station, it.item, it.pricePaid) }
            val s = Settlement(nextId(), month.first, month.second, orders.sumOf { it.amount }, orders.size.toLong(), 3, stamp((20 + 30 * i) * DAY), if (i == 0) "در انتظار واریز" else "واریز شد")
            settlements += s
            settlementOrders[s.id] = orders
        }
        val oldRows = listOf(InvoiceRow(nextId(), orderables[0].name, 52_000_000, 2, 104_000_000, 8_000_000, 9_600_000, 105_600_000))
        ingredientInvoices += IngredientInvoiceDetail(
            IngredientInvoice(nextId(), stamp(12 * DAY), 104_000_000, 8_000_000, 9_600_000, 1_500_000, 107_100_000, "تحویل شد", true, false, "ارسال با پیک", stamp(9 * DAY), null, null),
            oldRows, emptyList(), InvoicePayment(stamp(12 * DAY), "PAY-7781"),
        )
        val newRows = listOf(InvoiceRow(nextId(), orderables[3].name, 9_000_000, 3, 27_000_000, 0, 0, 27_000_000))
        ingredientInvoices.add(0, IngredientInvoiceDetail(
            IngredientInvoice(nextId(), stamp(DAY), 27_000_000, 0, 0, 3_000_000, 30_000_000, "در انتظار پرداخت", false, true, "باربری", stamp(-2 * DAY), null, stamp(-2 * DAY)),
            newRows, emptyList(), null,
        ))

        // Company panel
        subscription = Subscription(nextId(), 30_000_000, stamp(20 * DAY), stamp(-10 * DAY), "۱۰ روز مانده", "۱۰ روز دیگر", 3001)
        companyPackages += CompanyPackage(1, "بسته سازمانی ۵ میلیونی", 50_000_000, 50_000_000, 45_000_000)
        companyPackages += CompanyPackage(2, "بسته سازمانی ۱۰ میلیونی", 100_000_000, 105_000_000, 95_000_000)
        ledger += CompanyCharge(nextId(), "شارژ کارکنان", "شارژ گروهی ۳ نفر", -900_000, 25_000_000, stamp(3 * DAY), null, "R9001")
        ledger += CompanyCharge(nextId(), "خرید بسته", "خرید بسته سازمانی", 25_900_000, 25_900_000, stamp(15 * DAY), "6219-86**-****-1111", "R8800")
        fun invoice(id: Long, type: Long, price: Long, paid: Boolean, days: Long, what: String): InvoiceDetail {
            val vat = price / 10
            return InvoiceDetail(
                Invoice(id, stamp(days * DAY), price, 0, vat, price + vat, paid, type, !paid, if (paid) null else "${site}invoice/$id/pay", "${site}invoice/$id/print"),
                company, listOf(InvoiceRow(id * 10, what, price, 1, price, 0, vat, price + vat)),
            )
        }
        invoices += invoice(3001, 1, 30_000_000, true, 20, "اشتراک ماهانه پنل سازمانی")
        invoices += invoice(3002, 3, 9_500_000, false, 5, "تسویه دوره اعتباری آبان")
        invoices += invoice(3003, 2, 1_200_000, false, 2, "سهم شرکت از کمپین پاییزی")
        periods += CreditPeriod(1, "آبان ۱۴۰۳", 10_000_000, 500_000, 9_500_000, 42, 3002, stamp(5 * DAY))
        periods += CreditPeriod(2, "آذر ۱۴۰۳", 12_000_000, 12_000_000, 0, 0, 0, null)
        creditRequests += CreditRequest(nextId(), 10_000_000, "اعتبار آبان", stamp(40 * DAY), manager.name, "approved", "تأییدشده", stamp(39 * DAY), "تأیید شد")
        creditRequests += CreditRequest(nextId(), 20_000_000, "افزایش اعتبار", stamp(60 * DAY), manager.name, "rejected", "ردشده", stamp(58 * DAY), "سقف اعتبار رعایت نشده")
        contracts += Contract(nextId(), "قرارداد استقرار ایستگاه‌های قهوه", "۱۴۰۳/۰۱/۰۱ تا ۱۴۰۳/۱۲/۲۹", 3)
        contracts += Contract(nextId(), "قرارداد اعتبار سازمانی", "۱۴۰۲/۰۷/۰۱ تا ۱۴۰۳/۰۶/۳۱", 0)
        val autumn = Campaign(
            2001, 20, stamp(25 * DAY), stamp(-5 * DAY), Campaign.APPROVED, campaignStatusLabel(Campaign.APPROVED), false, true, 2, invoiceId = 3003,
            description = "کمپین پاییزی کارکنان", createdAt = stamp(30 * DAY), decidedAt = stamp(29 * DAY), decisionNote = "تأیید شد",
        )
        campaignOrders[autumn.id] = resellerOrders.filter { it.station != stations[2].info.name }.take(4).map {
            val share = it.priceTotal * autumn.percent / 100
            CampaignOrder(it.id, it.createdAt, it.station, it.item, it.priceTotal, it.priceTotal - share, share, true, "billed")
        }
        campaigns += autumn.copy(orders = 4, share = campaignOrders[autumn.id]!!.sumOf { it.share })
        campaigns += Campaign(2002, 15, stamp(-1 * DAY), stamp(-30 * DAY), Campaign.PENDING, campaignStatusLabel(Campaign.PENDING), true, true, 1,
            description = "کمپین زمستانی", createdAt = stamp(DAY))
        campaignOrders[2002] = emptyList()
    }

    private fun addUser(name: String?, mobile: String, companyId: Long = 0, isCompany: Boolean = false, isReseller: Boolean = false) =
        StubUser(nextId(), name, mobile, "123456", companyId, isCompany, isReseller).also { users += it }

    /** A new customer for a mobile first seen by OTP. */
    fun newCustomer(mobile: String) = addUser(null, mobile).also { it.wallets[Wallet.DEBIT] = 0 }

    companion object {
        /** Rows per page of the paged calls (system property `stub.perPage`). */
        val perPage: Int get() = System.getProperty("stub.perPage")?.toIntOrNull()?.coerceAtLeast(1) ?: 10

        /** The [page]th slice of [all] with its meta, as the paged screens read it. */
        fun <T> paged(all: List<T>, page: Int): Pair<List<T>, PageMeta> {
            val per = perPage
            val last = maxOf(1, (all.size + per - 1) / per)
            val p = page.coerceAtLeast(1)
            return all.drop((p - 1) * per).take(per) to PageMeta(p.toLong(), last.toLong(), per.toLong(), all.size.toLong())
        }
    }
}
