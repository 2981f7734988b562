package ir.brivera.app.ui.reseller

/**
 * The callbacks that open the reseller's screens, carried together instead of as nine
 * separate parameters.
 */
data class ResellerNav(
    val onStations: () -> Unit,
    val onOrders: () -> Unit,
    val onSales: () -> Unit,
    val onInvoices: () -> Unit,
    val onRefunds: () -> Unit,
    val onTasks: () -> Unit,
    val onSettlements: () -> Unit,
    val onCompanies: () -> Unit,
    val onAnnouncements: () -> Unit,
)
