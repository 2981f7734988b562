/*
 * Registers the reseller's destinations in a navigation graph. `resellerPanel` builds one
 * `ResellerNav` of callbacks and one shared back action, then declares a composable destination
 * for each typed route. The dashboard gets `nav`, and each list screen gets lambdas that open a
 * detail route carrying the ids, and sometimes names or a month label, that the detail view-models
 * read back from saved state. Forward moves use `launchSingleTop`, so tapping a destination that
 * is already on top does not stack a copy. Creating an ingredient order is the one move that
 * removes its own entry from the stack.
 */
package ir.brivera.app.ui.reseller

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ir.brivera.app.ui.navigation.IngredientInvoiceRoute
import ir.brivera.app.ui.navigation.IngredientInvoicesRoute
import ir.brivera.app.ui.navigation.NewIngredientOrderRoute
import ir.brivera.app.ui.navigation.RefundRoute
import ir.brivera.app.ui.navigation.RefundsRoute
import ir.brivera.app.ui.navigation.ResellerAnnouncementsRoute
import ir.brivera.app.ui.navigation.ResellerCompaniesRoute
import ir.brivera.app.ui.navigation.ResellerOrderRoute
import ir.brivera.app.ui.navigation.ResellerOrdersRoute
import ir.brivera.app.ui.navigation.ResellerPanelRoute
import ir.brivera.app.ui.navigation.ResellerSalesRoute
import ir.brivera.app.ui.navigation.ResellerStationRoute
import ir.brivera.app.ui.navigation.ResellerStationsRoute
import ir.brivera.app.ui.navigation.SettlementRoute
import ir.brivera.app.ui.navigation.SettlementsRoute
import ir.brivera.app.ui.navigation.StationRefillRoute
import ir.brivera.app.ui.navigation.StationTasksRoute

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

/**
 * گراف ناوبری محیط نماینده؛ همهٔ رفتن‌ها با `launchSingleTop` و بازگشت با `popBackStack`.
 */
fun NavGraphBuilder.resellerPanel(navController: NavHostController) {
    /**
     * Built once when the graph is built, and shared by the dashboard. Each callback opens a list
     * route. `ResellerOrdersRoute()` is called here with no arguments, while the station screen
     * calls it with a station id and name.
     */
    val nav = ResellerNav(
        onStations = {
            navController.navigate(ResellerStationsRoute) { launchSingleTop = true }
        },
        onOrders = {
            navController.navigate(ResellerOrdersRoute()) { launchSingleTop = true }
        },
        onSales = {
            navController.navigate(ResellerSalesRoute) { launchSingleTop = true }
        },
        onInvoices = {
            navController.navigate(IngredientInvoicesRoute) { launchSingleTop = true }
        },
        onRefunds = {
            navController.navigate(RefundsRoute) { launchSingleTop = true }
        },
        onTasks = {
            navController.navigate(StationTasksRoute) { launchSingleTop = true }
        },
        onSettlements = {
            navController.navigate(SettlementsRoute) { launchSingleTop = true }
        },
        onCompanies = {
            navController.navigate(ResellerCompaniesRoute) { launchSingleTop = true }
        },
        onAnnouncements = {
            navController.navigate(ResellerAnnouncementsRoute) { launchSingleTop = true }
        },
    )
    /**
     * `popBackStack` returns whether anything was popped. The lambda discards that result so that
     * it fits the `() -> Unit` type every screen takes.
     */
    val back: () -> Unit = { navController.popBackStack() }

    /**
     * Only the dashboard receives `nav`, so it is the only way into the nine list screens.
     */
    composable<ResellerPanelRoute> {
        ResellerDashboardScreen(onBack = back, nav = nav)
    }
    composable<ResellerStationsRoute> {
        // The tapped station's id and name both go into `ResellerStationRoute`, and the station
        // screen passes them on.
        StationsScreen(
            onBack = back,
            onStation = { s ->
                navController.navigate(ResellerStationRoute(s.id, s.name)) { launchSingleTop = true }
            },
        )
    }
    // The route carries both id and name, and each is passed on to the refill and orders
    // destinations.
    composable<ResellerStationRoute> {
        // `onOrders` reuses the same `ResellerOrdersRoute` destination as the dashboard, with the
        // station filled in. `ResellerOrdersViewModel` sends `route.stationId` with every page
        // request.
        StationScreen(
            onBack = back,
            onRefill = { s ->
                navController.navigate(StationRefillRoute(s.id, s.name)) { launchSingleTop = true }
            },
            onOrders = { s ->
                navController.navigate(ResellerOrdersRoute(s.id, s.name)) { launchSingleTop = true }
            },
        )
    }
    composable<StationRefillRoute> {
        RefillScreen(onBack = back)
    }
    composable<StationTasksRoute> {
        StationTasksScreen(onBack = back)
    }

    /**
     * The order id chosen here becomes `ResellerOrderRoute`, which `ResellerOrderViewModel` reads
     * back to load that single order.
     */
    composable<ResellerOrdersRoute> {
        ResellerOrdersScreen(
            onBack = back,
            onOrder = { id -> navController.navigate(ResellerOrderRoute(id)) { launchSingleTop = true } },
        )
    }
    composable<ResellerOrderRoute> {
        ResellerOrderScreen(onBack = back)
    }

    composable<ResellerSalesRoute> {
        SalesReportScreen(onBack = back)
    }

    composable<IngredientInvoicesRoute> {
        IngredientInvoicesScreen(
            onBack = back,
            onInvoice = { id ->
                navController.navigate(IngredientInvoiceRoute(id)) { launchSingleTop = true }
            },
            onNew = {
                navController.navigate(NewIngredientOrderRoute) { launchSingleTop = true }
            },
        )
    }
    composable<IngredientInvoiceRoute> {
        IngredientInvoiceScreen(onBack = back)
    }
    composable<NewIngredientOrderRoute> {
        NewIngredientOrderScreen(
            onBack = back,
            onCreated = { id ->
                // فاش‌نویسِ تازه مستقیم به صفحهٔ جزئیات می‌رود و خودش از مسیر ساخت پاک می‌شود.
                navController.navigate(IngredientInvoiceRoute(id)) {
                    // For example, the stack is panel, invoices, new order. After creation it
                    // becomes panel, invoices, invoice(id), so pressing back from the new invoice
                    // returns to the invoice list, not to the form.
                    popUpTo<NewIngredientOrderRoute> { inclusive = true }
                }
            },
        )
    }

    composable<RefundsRoute> {
        RefundsScreen(
            onBack = back,
            onRefund = { id -> navController.navigate(RefundRoute(id)) { launchSingleTop = true } },
        )
    }
    composable<RefundRoute> {
        RefundScreen(onBack = back)
    }

    composable<SettlementsRoute> {
        SettlementsScreen(
            onBack = back,
            onSettlement = { s ->
                navController.navigate(SettlementRoute(s.id, s.monthLabel)) { launchSingleTop = true }
            },
        )
    }
    composable<SettlementRoute> {
        SettlementScreen(onBack = back)
    }

    composable<ResellerCompaniesRoute> {
        ResellerCompaniesScreen(onBack = back)
    }

    composable<ResellerAnnouncementsRoute> {
        ResellerAnnouncementsScreen(onBack = back)
    }
}
