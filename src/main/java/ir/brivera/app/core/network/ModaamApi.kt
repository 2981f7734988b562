/*
 * Declares the suspend HTTP calls that Retrofit turns into requests for sign-in and OTP, profile,
 * cheques, wallet and cards, and the reseller and company panels. Every method returns
 * Response<Envelope<T>>, so callers read the status code and error body of a non-2xx reply rather
 * than catching an exception, and they unwrap the envelope themselves. Paths have no leading
 * slash, so they resolve against the base URL given when the Retrofit instance is built. Paged
 * endpoints take a page query number and return either the generic Page or a screen-specific page
 * type.
 */
package ir.brivera.app.core.network

import ir.brivera.app.data.model.AddCardRequest
import ir.brivera.app.data.model.Announcement
import ir.brivera.app.data.model.AppNotification
import ir.brivera.app.data.model.BankCard
import ir.brivera.app.data.model.Campaign
import ir.brivera.app.data.model.CampaignDetail
import ir.brivera.app.data.model.CampaignsPage
import ir.brivera.app.data.model.Charge
import ir.brivera.app.data.model.ChargePackage
import ir.brivera.app.data.model.ChargeRequest
import ir.brivera.app.data.model.ChargeResult
import ir.brivera.app.data.model.Cheque
import ir.brivera.app.data.model.CompanyDashboard
import ir.brivera.app.data.model.CompanyDetails
import ir.brivera.app.data.model.CompanyLedger
import ir.brivera.app.data.model.CompanyOrder
import ir.brivera.app.data.model.CompanyUpdateRequest
import ir.brivera.app.data.model.ContractsPage
import ir.brivera.app.data.model.CreditOverview
import ir.brivera.app.data.model.CreditRequest
import ir.brivera.app.data.model.CreditRequestBody
import ir.brivera.app.data.model.EmployeeDetail
import ir.brivera.app.data.model.EmployeesPage
import ir.brivera.app.data.model.GroupChargeInfo
import ir.brivera.app.data.model.IngredientInvoice
import ir.brivera.app.data.model.IngredientInvoiceDetail
import ir.brivera.app.data.model.InvoiceDetail
import ir.brivera.app.data.model.InvoicesPage
import ir.brivera.app.data.model.IpgStart
import ir.brivera.app.data.model.IpgStartRequest
import ir.brivera.app.data.model.MenuRow
import ir.brivera.app.data.model.MenuUpdateRequest
import ir.brivera.app.data.model.NewCampaignRequest
import ir.brivera.app.data.model.NewOrderRequest
import ir.brivera.app.data.model.Order
import ir.brivera.app.data.model.OrderForm
import ir.brivera.app.data.model.OtpResendRequest
import ir.brivera.app.data.model.OtpStart
import ir.brivera.app.data.model.OtpStartRequest
import ir.brivera.app.data.model.OtpVerifyRequest
import ir.brivera.app.data.model.Page
import ir.brivera.app.data.model.PayRequest
import ir.brivera.app.data.model.PayResult
import ir.brivera.app.data.model.Profile
import ir.brivera.app.data.model.ProfileUpdateRequest
import ir.brivera.app.data.model.RechargeInfo
import ir.brivera.app.data.model.RefillRequest
import ir.brivera.app.data.model.Refund
import ir.brivera.app.data.model.RefundUpdateRequest
import ir.brivera.app.data.model.ResellerAnnouncement
import ir.brivera.app.data.model.ResellerCompany
import ir.brivera.app.data.model.ResellerDashboard
import ir.brivera.app.data.model.ResellerOrder
import ir.brivera.app.data.model.ResellerStation
import ir.brivera.app.data.model.Rfid
import ir.brivera.app.data.model.SalesDay
import ir.brivera.app.data.model.Settlement
import ir.brivera.app.data.model.SettlementDetail
import ir.brivera.app.data.model.SignInRequest
import ir.brivera.app.data.model.SsoLink
import ir.brivera.app.data.model.SsoRequest
import ir.brivera.app.data.model.StationDetail
import ir.brivera.app.data.model.StationTask
import ir.brivera.app.data.model.StationUpdateRequest
import ir.brivera.app.data.model.StopCampaignRequest
import ir.brivera.app.data.model.Tank
import ir.brivera.app.data.model.TaskRequest
import ir.brivera.app.data.model.TokenData
import ir.brivera.app.data.model.Transaction
import ir.brivera.app.data.model.VersionInfo

import kotlinx.serialization.json.JsonElement

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints of the Modaam API; every response wraps its data in an [Envelope].
 * Endpoints whose response data is not read are typed as [JsonElement].
 */
interface ModaamApi {

    // ---- Auth ----
    @POST("getToken")
    suspend fun getToken(@Body body: SignInRequest): Response<Envelope<TokenData>>

    /**
     * Starts a one-time-password sign-in. Verify below returns the same TokenData shape as
     * getToken.
     */
    @POST("otp/create")
    suspend fun otpCreate(@Body body: OtpStartRequest): Response<Envelope<OtpStart>>

    /**
     * Completes OTP sign-in with the same TokenData result as password sign-in.
     */
    @POST("otp/verify")
    suspend fun otpVerify(@Body body: OtpVerifyRequest): Response<Envelope<TokenData>>

    /**
     * Resend answers with an OtpStart, the same type as otp/create.
     */
    @POST("otp/resend")
    suspend fun otpResend(@Body body: OtpResendRequest): Response<Envelope<OtpStart>>

    /**
     * This is the only method here that takes an Authorization header argument. The caller
     * supplies the full header value, which is sent as given.
     */
    @POST("logout")
    suspend fun logout(@Header("Authorization") authorization: String): Response<Envelope<JsonElement>>

    /**
     * Takes no parameters and decodes VersionInfo.
     */
    @GET("appVersion")
    suspend fun appVersion(): Response<Envelope<VersionInfo>>

    // ---- Profile ----
    @GET("profile")
    suspend fun profile(): Response<Envelope<Profile>>

    /**
     * Sent as a PUT with the whole ProfileUpdateRequest as the request body.
     */
    @PUT("user/update")
    suspend fun updateProfile(@Body body: ProfileUpdateRequest): Response<Envelope<JsonElement>>

    // ---- Cheques ----
    @GET("orders")
    suspend fun orders(): Response<Envelope<List<Order>>>

    /**
     * Retrofit URL-encodes uniqueId into the path segment.
     */
    @GET("cheque/{uniqueId}")
    suspend fun cheque(@Path("uniqueId") uniqueId: String): Response<Envelope<Cheque>>

    /**
     * Uses the same path plus /quote and decodes into the same Cheque model as cheque.
     */
    @GET("cheque/{uniqueId}/quote")
    suspend fun chequeQuote(@Path("uniqueId") uniqueId: String): Response<Envelope<Cheque>>

    /**
     * Sends the payment request and decodes a PayResult.
     */
    @POST("cheque/pay")
    suspend fun pay(@Body body: PayRequest): Response<Envelope<PayResult>>

    // ---- RFIDs & cards ----
    @GET("rfids")
    suspend fun rfids(): Response<Envelope<List<Rfid>>>

    /**
     * A GET on cards lists them, while a POST on the same path (addCard) creates one and returns a
     * single BankCard.
     */
    @GET("cards")
    suspend fun cards(): Response<Envelope<List<BankCard>>>

    // ---- Charges & wallet ----
    @GET("charges")
    suspend fun charges(): Response<Envelope<List<Charge>>>

    /**
     * Returns a list of ChargePackage with no paging.
     */
    @GET("packages")
    suspend fun packages(): Response<Envelope<List<ChargePackage>>>

    /**
     * Starts a gateway top-up for the user. The company top-up further down reuses the same
     * request and reply types on another path.
     */
    @POST("ipg/pay")
    suspend fun startTopUp(@Body body: IpgStartRequest): Response<Envelope<IpgStart>>

    /**
     * Uses the same path as the card list and is told apart only by the POST method.
     */
    @POST("cards")
    suspend fun addCard(@Body body: AddCardRequest): Response<Envelope<BankCard>>

    /**
     * Returns the whole transaction list in one reply, with no page parameter.
     */
    @GET("transactions")
    suspend fun transactions(): Response<Envelope<List<Transaction>>>

    // ---- Announcements & notifications ----
    @GET("announcement")
    suspend fun announcements(): Response<Envelope<List<Announcement>>>

    /**
     * Returns an unpaged list, like announcements above.
     */
    @GET("notifications")
    suspend fun notifications(): Response<Envelope<List<AppNotification>>>

    // ---- Reseller panel ----
    @GET("panel/reseller/dashboard")
    suspend fun resellerDashboard(): Response<Envelope<ResellerDashboard>>

    /**
     * Returns the sales report as a plain list of SalesDay, unlike most reseller lists, which are
     * paged.
     */
    @GET("panel/reseller/report/sales")
    suspend fun resellerSales(): Response<Envelope<List<SalesDay>>>

    /**
     * page is non-null, so Retrofit always adds it as ?page=N.
     */
    @GET("panel/reseller/announcements")
    suspend fun resellerAnnouncements(@Query("page") page: Int): Response<Envelope<Page<ResellerAnnouncement>>>

    /**
     * Paged station list. The detail call below returns the richer StationDetail.
     */
    @GET("panel/reseller/stations")
    suspend fun resellerStations(@Query("page") page: Int): Response<Envelope<Page<ResellerStation>>>

    /**
     * The Long id becomes the path segment, so id 42 gives panel/reseller/stations/42.
     */
    @GET("panel/reseller/stations/{id}")
    suspend fun resellerStation(@Path("id") id: Long): Response<Envelope<StationDetail>>

    /**
     * A PUT on the detail path. It replies with the list-row type ResellerStation, not
     * StationDetail.
     */
    @PUT("panel/reseller/stations/{id}")
    suspend fun updateResellerStation(
        @Path("id") id: Long,
        @Body body: StationUpdateRequest,
    ): Response<Envelope<ResellerStation>>

    /**
     * A POST with no request body.
     */
    @POST("panel/reseller/stations/{id}/recalculate")
    suspend fun recalculateStation(@Path("id") id: Long): Response<Envelope<JsonElement>>

    /**
     * Paged company list, keyed only by page.
     */
    @GET("panel/reseller/companies")
    suspend fun resellerCompanies(@Query("page") page: Int): Response<Envelope<Page<ResellerCompany>>>

    /**
     * Retrofit drops a query parameter whose value is null, so passing null for stationId or
     * isError removes that filter, while page is always sent. For example, (null, 1, 2) gives
     * ?is_error=1&page=2.
     */
    @GET("panel/reseller/orders")
    suspend fun resellerOrders(
        @Query("station_id") stationId: Long?,
        @Query("is_error") isError: Int?,
        @Query("page") page: Int,
    ): Response<Envelope<Page<ResellerOrder>>>

    /**
     * A single order decodes into the same ResellerOrder type as the paged list rows.
     */
    @GET("panel/reseller/orders/{id}")
    suspend fun resellerOrder(@Path("id") id: Long): Response<Envelope<ResellerOrder>>

    /**
     * The settlement list is unpaged, while each settlement's detail below takes a page.
     */
    @GET("panel/reseller/settlements")
    suspend fun settlements(): Response<Envelope<List<Settlement>>>

    /**
     * Combines a path id with a page query, so (7, 1) gives settlements/7?page=1.
     */
    @GET("panel/reseller/settlements/{id}")
    suspend fun settlement(
        @Path("id") id: Long,
        @Query("page") page: Int,
    ): Response<Envelope<SettlementDetail>>

    /**
     * GET and PUT on the same capacity path both decode a list of Tank.
     */
    @GET("panel/reseller/stations/{id}/capacity")
    suspend fun stationTanks(@Path("id") id: Long): Response<Envelope<List<Tank>>>

    /**
     * The refill uses PUT with a RefillRequest body and replies with a tank list of the same type
     * as stationTanks.
     */
    @PUT("panel/reseller/stations/{id}/capacity")
    suspend fun refillStation(
        @Path("id") id: Long,
        @Body body: RefillRequest,
    ): Response<Envelope<List<Tank>>>

    /**
     * Takes two path parameters, the station id and the menu id, so (3, 10) gives
     * stations/3/menu/10.
     */
    @PUT("panel/reseller/stations/{id}/menu/{menu}")
    suspend fun updateStationMenu(
        @Path("id") id: Long,
        @Path("menu") menu: Long,
        @Body body: MenuUpdateRequest,
    ): Response<Envelope<MenuRow>>

    /**
     * Creates a task for one station. The returned StationTask is the same type as the rows of the
     * paged task list below.
     */
    @POST("panel/reseller/stations/{id}/tasks")
    suspend fun sendStationTask(
        @Path("id") id: Long,
        @Body body: TaskRequest,
    ): Response<Envelope<StationTask>>

    /**
     * Paged list of tasks with no station filter parameter.
     */
    @GET("panel/reseller/tasks")
    suspend fun stationTasks(@Query("page") page: Int): Response<Envelope<Page<StationTask>>>

    /**
     * Paged refund list.
     */
    @GET("panel/reseller/refunds")
    suspend fun refunds(@Query("page") page: Int): Response<Envelope<Page<Refund>>>

    /**
     * The detail and the update below share this path and are told apart by GET versus PUT.
     */
    @GET("panel/reseller/refunds/{id}")
    suspend fun refund(@Path("id") id: Long): Response<Envelope<Refund>>

    /**
     * The update replies with a Refund, the same type as the detail.
     */
    @PUT("panel/reseller/refunds/{id}")
    suspend fun updateRefund(
        @Path("id") id: Long,
        @Body body: RefundUpdateRequest,
    ): Response<Envelope<Refund>>

    /**
     * Paged ingredient invoices. The literal create segment below builds a different URL than any
     * numeric invoice id.
     */
    @GET("panel/reseller/invoices")
    suspend fun ingredientInvoices(@Query("page") page: Int): Response<Envelope<Page<IngredientInvoice>>>

    /**
     * Loads the OrderForm data. It does not fetch an invoice, despite the invoices path.
     */
    @GET("panel/reseller/invoices/create")
    suspend fun orderForm(): Response<Envelope<OrderForm>>

    /**
     * A POST to the list path places an order and replies with the IngredientInvoiceDetail type.
     */
    @POST("panel/reseller/invoices")
    suspend fun placeIngredientOrder(@Body body: NewOrderRequest): Response<Envelope<IngredientInvoiceDetail>>

    /**
     * The Long id in the path selects one invoice detail.
     */
    @GET("panel/reseller/invoices/{id}")
    suspend fun ingredientInvoice(@Path("id") id: Long): Response<Envelope<IngredientInvoiceDetail>>

    // ---- Company panel ----
    @GET("panel/company/dashboard")
    suspend fun companyDashboard(): Response<Envelope<CompanyDashboard>>

    /**
     * The GET and the PUT below share this path and both decode CompanyDetails.
     */
    @GET("panel/company")
    suspend fun company(): Response<Envelope<CompanyDetails>>

    /**
     * Sends the whole CompanyUpdateRequest as the PUT body.
     */
    @PUT("panel/company")
    suspend fun updateCompany(@Body body: CompanyUpdateRequest): Response<Envelope<CompanyDetails>>

    /**
     * keyword is non-null, so it is always sent, and an empty string produces keyword= in the
     * query.
     */
    @GET("panel/company/employees")
    suspend fun companyEmployees(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
    ): Response<Envelope<EmployeesPage>>

    /**
     * userId is placed in the path and decodes an EmployeeDetail.
     */
    @GET("panel/company/employees/{userId}")
    suspend fun companyEmployee(@Path("userId") userId: Long): Response<Envelope<EmployeeDetail>>

    /**
     * Charges one employee by path id. The group charge below sends the same ChargeRequest without
     * a user id.
     */
    @POST("panel/company/employees/{userId}/charge")
    suspend fun chargeEmployee(
        @Path("userId") userId: Long,
        @Body body: ChargeRequest,
    ): Response<Envelope<ChargeResult>>

    /**
     * GET and POST share the groupCharge path: this GET reads the info, and the POST performs the
     * charge.
     */
    @GET("panel/company/employees/groupCharge")
    suspend fun groupChargeInfo(): Response<Envelope<GroupChargeInfo>>

    /**
     * Decodes the same ChargeResult type as chargeEmployee.
     */
    @POST("panel/company/employees/groupCharge")
    suspend fun groupCharge(@Body body: ChargeRequest): Response<Envelope<ChargeResult>>

    /**
     * Returns an unpaged list of company orders.
     */
    @GET("panel/company/orders")
    suspend fun companyOrders(): Response<Envelope<List<CompanyOrder>>>

    /**
     * The invoices page uses the dedicated InvoicesPage type instead of Page.
     */
    @GET("panel/company/invoices")
    suspend fun invoices(@Query("page") page: Int): Response<Envelope<InvoicesPage>>

    /**
     * The Long id in the path selects one invoice.
     */
    @GET("panel/company/invoices/{id}")
    suspend fun invoice(@Path("id") id: Long): Response<Envelope<InvoiceDetail>>

    /**
     * The campaign list and campaign creation share one path and are told apart by method.
     */
    @GET("panel/company/campaigns")
    suspend fun campaigns(@Query("page") page: Int): Response<Envelope<CampaignsPage>>

    /**
     * Sends the NewCampaignRequest and decodes a Campaign.
     */
    @POST("panel/company/campaigns")
    suspend fun createCampaign(@Body body: NewCampaignRequest): Response<Envelope<Campaign>>

    /**
     * The campaign detail takes both a path id and a page query.
     */
    @GET("panel/company/campaigns/{id}")
    suspend fun campaign(
        @Path("id") id: Long,
        @Query("page") page: Int,
    ): Response<Envelope<CampaignDetail>>

    /**
     * A POST with a StopCampaignRequest body that replies with a Campaign.
     */
    @POST("panel/company/campaigns/{id}/stop")
    suspend fun stopCampaign(
        @Path("id") id: Long,
        @Body body: StopCampaignRequest,
    ): Response<Envelope<Campaign>>

    /**
     * Paged ledger of company charges.
     */
    @GET("panel/company/charges")
    suspend fun companyCharges(@Query("page") page: Int): Response<Envelope<CompanyLedger>>

    /**
     * A GET on this path reads the RechargeInfo, and a POST on the same path starts a top-up.
     */
    @GET("panel/company/recharge")
    suspend fun companyRecharge(): Response<Envelope<RechargeInfo>>

    /**
     * Reuses the user top-up request and reply types on the company recharge path.
     */
    @POST("panel/company/recharge")
    suspend fun startCompanyTopUp(@Body body: IpgStartRequest): Response<Envelope<IpgStart>>

    /**
     * A POST with no request body.
     */
    @POST("panel/company/recharge/cancel")
    suspend fun cancelSubscription(): Response<Envelope<JsonElement>>

    /**
     * Paged contracts using the dedicated ContractsPage type.
     */
    @GET("panel/company/contracts")
    suspend fun contracts(@Query("page") page: Int): Response<Envelope<ContractsPage>>

    /**
     * A GET with a page reads the credit overview, and a POST on the same path submits a request.
     */
    @GET("panel/company/credit")
    suspend fun companyCredit(@Query("page") page: Int): Response<Envelope<CreditOverview>>

    /**
     * Sends a CreditRequestBody and replies with a CreditRequest.
     */
    @POST("panel/company/credit")
    suspend fun requestCredit(@Body body: CreditRequestBody): Response<Envelope<CreditRequest>>

    /**
     * Posts an SsoRequest and decodes an SsoLink.
     */
    @POST("panel/sso")
    suspend fun sso(@Body body: SsoRequest): Response<Envelope<SsoLink>>
}
