/*
 * Wraps the endpoints of ModaamApi in suspend functions that send each request through ApiCaller
 * and return an ApiResult. Request bodies such as IpgStartRequest, ChargeRequest and RefillRequest
 * are built here from plain arguments, and blank optional text is turned into null or an empty
 * string before sending. Calls whose reply carries nothing useful go through callForUnit and yield
 * ApiResult<Unit>. Only cheque makes two requests, choosing the second by the first one's error
 * kind, and ssoLink reduces its result to a nullable URL. The class keeps no state beyond the
 * injected api and caller, so its calls can run in any order.
 */
package ir.brivera.app.data

import ir.brivera.app.core.network.ApiCaller
import ir.brivera.app.core.network.ApiError
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.network.ModaamApi
import ir.brivera.app.data.model.AddCardRequest
import ir.brivera.app.data.model.AppNotification
import ir.brivera.app.data.model.BankCard
import ir.brivera.app.data.model.ChargeRequest
import ir.brivera.app.data.model.Cheque
import ir.brivera.app.data.model.CompanyDetails
import ir.brivera.app.data.model.CompanyUpdateRequest
import ir.brivera.app.data.model.CreditRequest
import ir.brivera.app.data.model.CreditRequestBody
import ir.brivera.app.data.model.IpgStart
import ir.brivera.app.data.model.IpgStartRequest
import ir.brivera.app.data.model.MenuUpdateRequest
import ir.brivera.app.data.model.NewCampaignRequest
import ir.brivera.app.data.model.NewOrderRequest
import ir.brivera.app.data.model.PayRequest
import ir.brivera.app.data.model.PayResult
import ir.brivera.app.data.model.ProfileUpdateRequest
import ir.brivera.app.data.model.RefillRequest
import ir.brivera.app.data.model.RefundUpdateRequest
import ir.brivera.app.data.model.SsoRequest
import ir.brivera.app.data.model.StationUpdateRequest
import ir.brivera.app.data.model.StopCampaignRequest
import ir.brivera.app.data.model.TankAmount
import ir.brivera.app.data.model.TaskRequest
import ir.brivera.app.data.model.VersionInfo

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Facade over [ModaamApi]. Every call is funnelled through [ApiCaller], which
 * turns the response into an [ApiResult].
 */
@Singleton
class ModaamRepository @Inject constructor(
    private val api: ModaamApi,
    private val caller: ApiCaller,
) {
    /**
     * The return type is not declared, so it is inferred from api.orders() through caller.call and
     * changes whenever that api signature changes; the same holds for every function here without
     * a declared type.
     */
    suspend fun orders() = caller.call { api.orders() }

    suspend fun charges() = caller.call { api.charges() }
    suspend fun transactions() = caller.call { api.transactions() }
    suspend fun packages() = caller.call { api.packages() }

    /** Starts an IPG top-up for [packageId], labelled as coming from the Android client. */
    suspend fun startTopUp(packageId: Long): ApiResult<IpgStart> =
        caller.call { api.startTopUp(IpgStartRequest(packageId, "android")) }

    suspend fun rfids() = caller.call { api.rfids() }
    suspend fun cards() = caller.call { api.cards() }
    /**
     * The card number is wrapped in AddCardRequest exactly as given; no trimming or checking
     * happens here.
     */
    suspend fun addCard(cardNumber: String): ApiResult<BankCard> =
        caller.call { api.addCard(AddCardRequest(cardNumber)) }
    suspend fun announcements() = caller.call { api.announcements() }

    suspend fun notifications(): ApiResult<List<AppNotification>> =
        caller.call { api.notifications() }

    /**
     * Because callForUnit is used, any reply body is dropped, and the result only tells the caller
     * whether the update succeeded.
     */
    suspend fun updateProfile(name: String, email: String, gender: Int): ApiResult<Unit> =
        caller.callForUnit { api.updateProfile(ProfileUpdateRequest(name, email, gender)) }

    suspend fun appVersion(): ApiResult<VersionInfo> = caller.call { api.appVersion() }

    /**
     * The receipt. The quote is asked for first; the plain cheque endpoint is
     * used only when the quote answers NotFound.
     */
    suspend fun cheque(uniqueId: String): ApiResult<Cheque> {
        // The quote request always runs first, so every receipt lookup costs at least one call.
        val quoted = caller.call { api.chequeQuote(uniqueId) }
        // The cast below treats every result that is not Success as ApiResult.Failure. For
        // example, a NotFound quote leads to a second call whose result is returned as it comes,
        // while any other failure kind returns the quote's own failure and skips the cheque
        // endpoint.
        if (quoted is ApiResult.Success) return quoted
        // Fall back only when the quote is not found; any other failure is returned as is.
        return if ((quoted as ApiResult.Failure).error.kind == ApiError.Kind.NotFound) caller.call { api.cheque(uniqueId) }
        else quoted
    }

    /**
     * Ask the gateway to settle [uniqueId]'s order from the user's wallet.
     *
     * [walletId] is optional and sent as given.
     */
    suspend fun pay(uniqueId: String, walletId: Long?): ApiResult<PayResult> =
        caller.call { api.pay(PayRequest(uniqueId, walletId)) }

    // ─── Company ────────────────────────────────────────────────────────

    suspend fun companyDashboard() = caller.call { api.companyDashboard() }

    suspend fun company(): ApiResult<CompanyDetails> = caller.call { api.company() }

    /**
     * The reply is typed as CompanyDetails, the same type company() returns.
     */
    suspend fun updateCompany(body: CompanyUpdateRequest): ApiResult<CompanyDetails> = caller.call { api.updateCompany(body) }

    /** A blank `keyword` is sent as no filter. */
    suspend fun employees(keyword: String?, page: Int) =
        caller.call { api.companyEmployees(keyword?.takeIf { it.isNotBlank() }.orEmpty(), page) }

    suspend fun employee(userId: Long) = caller.call { api.companyEmployee(userId) }

    suspend fun groupChargeInfo() = caller.call { api.groupChargeInfo() }

    /**
     * The user id is passed to the api as its own argument, while price and walletId go into the
     * ChargeRequest body that groupCharge also uses.
     */
    suspend fun chargeEmployee(userId: Long, price: Long, walletId: Long) =
        caller.call { api.chargeEmployee(userId, ChargeRequest(price, walletId)) }

    suspend fun groupCharge(price: Long, walletId: Long) =
        caller.call { api.groupCharge(ChargeRequest(price, walletId)) }

    suspend fun companyCharges(page: Int) = caller.call { api.companyCharges(page) }

    suspend fun companyRecharge() = caller.call { api.companyRecharge() }

    /**
     * This is the company counterpart of startTopUp. It sends the same "android" label and differs
     * only in the api method it calls.
     */
    suspend fun startCompanyTopUp(packageId: Long): ApiResult<IpgStart> =
        caller.call { api.startCompanyTopUp(IpgStartRequest(packageId, "android")) }

    /**
     * Goes through callForUnit, so only success or failure reaches the caller.
     */
    suspend fun cancelSubscription(): ApiResult<Unit> =
        caller.callForUnit { api.cancelSubscription() }

    /**
     * The page number is not range-checked here, so a page of 0 or below is sent as given.
     */
    suspend fun companyCredit(page: Int) = caller.call { api.companyCredit(page) }

    /** A blank description is sent as null. */
    suspend fun requestCredit(amount: Long, description: String?): ApiResult<CreditRequest> =
        caller.call { api.requestCredit(CreditRequestBody(amount, description?.takeIf { it.isNotBlank() })) }

    // ─── Campaigns ──────────────────────────────────────────────────────

    suspend fun campaigns(page: Int) = caller.call { api.campaigns(page) }

    /**
     * Both the campaign id and the page are forwarded unchanged.
     */
    suspend fun campaign(id: Long, page: Int) = caller.call { api.campaign(id, page) }

    suspend fun createCampaign(body: NewCampaignRequest) = caller.call { api.createCampaign(body) }

    /** A blank reason is sent as null. */
    suspend fun stopCampaign(id: Long, reason: String?) =
        caller.call { api.stopCampaign(id, StopCampaignRequest(reason?.takeIf { it.isNotBlank() })) }

    /** Not paginated. */
    suspend fun companyOrders() = caller.call { api.companyOrders() }

    suspend fun invoices(page: Int) = caller.call { api.invoices(page) }
    suspend fun invoice(id: Long) = caller.call { api.invoice(id) }
    suspend fun contracts(page: Int) = caller.call { api.contracts(page) }

    // ─── Reseller ───────────────────────────────────────────────────────

    suspend fun resellerDashboard() = caller.call { api.resellerDashboard() }

    suspend fun resellerStations(page: Int) = caller.call { api.resellerStations(page) }
    suspend fun resellerStation(id: Long) = caller.call { api.resellerStation(id) }
    /**
     * The body is sent exactly as the caller built it; the id is passed beside it, not inside it.
     */
    suspend fun updateResellerStation(id: Long, body: StationUpdateRequest) =
        caller.call { api.updateResellerStation(id, body) }

    /**
     * Only price and active go into the MenuUpdateRequest body; stationId and menuId are passed as
     * separate arguments.
     */
    suspend fun updateStationMenu(stationId: Long, menuId: Long, price: Long, active: Boolean) =
        caller.call { api.updateStationMenu(stationId, menuId, MenuUpdateRequest(price, active)) }

    suspend fun stationTanks(id: Long) = caller.call { api.stationTanks(id) }

    /**
     * The amounts are wrapped in RefillRequest without filtering, so an empty list is still sent
     * as a request.
     */
    suspend fun refillStation(id: Long, amounts: List<TankAmount>) =
        caller.call { api.refillStation(id, RefillRequest(amounts)) }

    /**
     * Goes through callForUnit, so the caller learns only whether the recalculation request
     * succeeded.
     */
    suspend fun recalculateStation(id: Long): ApiResult<Unit> =
        caller.callForUnit { api.recalculateStation(id) }

    // ─── Station tasks ──────────────────────────────────────────────────

    suspend fun sendStationTask(id: Long, command: String) =
        caller.call { api.sendStationTask(id, TaskRequest(command)) }
    /**
     * Paged by page only, with no station filter, unlike resellerOrders.
     */
    suspend fun stationTasks(page: Int) = caller.call { api.stationTasks(page) }

    /** A non-positive station id and an unset errors flag are left out of the query. */
    suspend fun resellerOrders(stationId: Long?, errorsOnly: Boolean, page: Int) =
        caller.call {
            // Named arguments keep the two nullable filters from being swapped. For example,
            // stationId 0 becomes null and 7 stays 7, while errorsOnly true sends isError = 1 and
            // false sends null.
            api.resellerOrders(
                stationId = stationId?.takeIf { it > 0 },
                isError = if (errorsOnly) 1 else null,
                page = page,
            )
        }

    suspend fun resellerOrder(id: Long) = caller.call { api.resellerOrder(id) }
    suspend fun resellerSales() = caller.call { api.resellerSales() }

    suspend fun ingredientInvoices(page: Int) = caller.call { api.ingredientInvoices(page) }
    suspend fun ingredientInvoice(id: Long) = caller.call { api.ingredientInvoice(id) }

    suspend fun orderForm() = caller.call { api.orderForm() }

    /**
     * The body is sent as built by the caller; nothing here checks it against the data that
     * orderForm returns.
     */
    suspend fun placeIngredientOrder(body: NewOrderRequest) = caller.call { api.placeIngredientOrder(body) }

    suspend fun refunds(page: Int) = caller.call { api.refunds(page) }
    suspend fun refund(id: Long) = caller.call { api.refund(id) }

    /**
     * The refund id travels beside the body rather than inside RefundUpdateRequest.
     */
    suspend fun updateRefund(id: Long, body: RefundUpdateRequest) =
        caller.call { api.updateRefund(id, body) }

    suspend fun settlements() = caller.call { api.settlements() }
    /**
     * Unlike the other single-item lookups here, this one also takes a page, which is forwarded
     * with the id.
     */
    suspend fun settlement(id: Long, page: Int) = caller.call { api.settlement(id, page) }
    suspend fun resellerCompanies(page: Int) = caller.call { api.resellerCompanies(page) }

    /**
     * Forwards the page unchanged, like the other paged reseller lists.
     */
    suspend fun resellerAnnouncements(page: Int) = caller.call { api.resellerAnnouncements(page) }

    /** The SSO link's URL, or null when the call did not succeed. */
    suspend fun ssoLink(to: String): String? =
        (caller.call { api.sso(SsoRequest(to)) } as? ApiResult.Success)?.data?.url
}
