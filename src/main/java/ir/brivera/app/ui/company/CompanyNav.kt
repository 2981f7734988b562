package ir.brivera.app.ui.company

/** Navigation callbacks for the company flow. */
data class CompanyNav(
    val onEmployees: () -> Unit,
    val onGroupCharge: (Long) -> Unit,
    val onWallet: () -> Unit,
    val onRecharge: () -> Unit,
    val onCredit: () -> Unit,
    val onCampaigns: () -> Unit,
    val onOrders: () -> Unit,
    val onInvoices: () -> Unit,
    val onContracts: () -> Unit,
    val onDetails: () -> Unit,
    val onWeb: () -> Unit,
)
