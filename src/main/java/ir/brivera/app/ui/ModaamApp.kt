/*
 * Picks the top-level screen from the session state, keeps the navigation back stack in step with
 * it, and opens pending deep links once the main area is reachable. Session state collapses into
 * an area value (unknown, sign-in or main), and an effect keyed on that area resets the back stack
 * only when the visible root has to change. A second effect waits for both a pending deep link and
 * the main area before it consumes the link and routes to its target, passing tab requests to
 * MainScreen through a shared piece of state. The NavHost declares every destination, and the
 * launch overlay and update dialog are drawn over it.
 */
package ir.brivera.app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavDestination.Companion.hasRoute
import ir.brivera.app.core.session.SessionState
import ir.brivera.app.data.model.Wallet
import ir.brivera.app.domain.ReturnTarget
import ir.brivera.app.ui.announcements.AnnouncementsScreen
import ir.brivera.app.ui.cards.CardsScreen
import ir.brivera.app.ui.company.CampaignDetailScreen
import ir.brivera.app.ui.company.CampaignsScreen
import ir.brivera.app.ui.company.CompanyCreditScreen
import ir.brivera.app.ui.company.CompanyDashboardScreen
import ir.brivera.app.ui.company.CompanyDetailsScreen
import ir.brivera.app.ui.company.CompanyNav
import ir.brivera.app.ui.company.CompanyOrdersScreen
import ir.brivera.app.ui.company.CompanyRechargeScreen
import ir.brivera.app.ui.company.CompanyWalletScreen
import ir.brivera.app.ui.company.CompanyWebScreen
import ir.brivera.app.ui.company.ContractsScreen
import ir.brivera.app.ui.company.EmployeeChargeScreen
import ir.brivera.app.ui.company.EmployeesScreen
import ir.brivera.app.ui.company.GroupChargeScreen
import ir.brivera.app.ui.company.InvoiceDetailScreen
import ir.brivera.app.ui.company.InvoicesScreen
import ir.brivera.app.ui.launch.LaunchOverlay
import ir.brivera.app.ui.main.MainScreen
import ir.brivera.app.ui.main.MainTab
import ir.brivera.app.ui.navigation.AnnouncementsRoute
import ir.brivera.app.ui.navigation.BootRoute
import ir.brivera.app.ui.navigation.CampaignRoute
import ir.brivera.app.ui.navigation.CampaignsRoute
import ir.brivera.app.ui.navigation.CardsRoute
import ir.brivera.app.ui.navigation.CompanyCreditRoute
import ir.brivera.app.ui.navigation.CompanyDetailsRoute
import ir.brivera.app.ui.navigation.CompanyOrdersRoute
import ir.brivera.app.ui.navigation.CompanyPanelRoute
import ir.brivera.app.ui.navigation.CompanyRechargeRoute
import ir.brivera.app.ui.navigation.CompanyWalletRoute
import ir.brivera.app.ui.navigation.CompanyWebRoute
import ir.brivera.app.ui.navigation.ContractsRoute
import ir.brivera.app.ui.navigation.EmployeeChargeRoute
import ir.brivera.app.ui.navigation.EmployeesRoute
import ir.brivera.app.ui.navigation.GroupChargeRoute
import ir.brivera.app.ui.navigation.IngredientInvoicesRoute
import ir.brivera.app.ui.navigation.InvoiceRoute
import ir.brivera.app.ui.navigation.InvoicesRoute
import ir.brivera.app.ui.navigation.MainRoute
import ir.brivera.app.ui.navigation.ProfileRoute
import ir.brivera.app.ui.navigation.RechargeRoute
import ir.brivera.app.ui.navigation.ResellerPanelRoute
import ir.brivera.app.ui.navigation.RfidsRoute
import ir.brivera.app.ui.navigation.ScanRoute
import ir.brivera.app.ui.navigation.SettingsRoute
import ir.brivera.app.ui.navigation.SignInRoute
import ir.brivera.app.ui.profile.ProfileScreen
import ir.brivera.app.ui.recharge.RechargeScreen
import ir.brivera.app.ui.reseller.resellerPanel
import ir.brivera.app.ui.rfids.RfidsScreen
import ir.brivera.app.ui.scan.ScanScreen
import ir.brivera.app.ui.settings.SettingsScreen
import ir.brivera.app.ui.signin.SignInScreen
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.update.UpdateDialog

/**
 * Root composable: routes between the boot, sign-in and main areas from the
 * session state, handles pending deep links, and shows the launch overlay and
 * the update dialog.
 */
@Composable
fun ModaamApp(
    sessionViewModel: SessionViewModel = hiltViewModel(),
    deepLinkViewModel: DeepLinkViewModel = hiltViewModel(),
) {
    // Each new session value recomposes this function, but the navigation effect below restarts
    // only when the derived area changes, not on every SignedIn update.
    val state by sessionViewModel.state.collectAsStateWithLifecycle()
    // A null value means there is no update decision to show; the dialog at the end is drawn only
    // while this is non-null.
    val update by sessionViewModel.update.collectAsStateWithLifecycle()
    // The effect below reads this only as a trigger; the target it acts on is whatever consume()
    // returns.
    val deepLink by deepLinkViewModel.pending.collectAsStateWithLifecycle()
    // Created once and kept across recompositions, so the back stack survives session changes
    // unless the effects below clear it on purpose.
    val nav = rememberNavController()
    // Null means no tab is being forced. The deep-link effect sets it and MainScreen resets it
    // through onTabOpened, so a tab request is applied once.
    var initialTab by remember { mutableStateOf<MainTab?>(null) }

    // Loading and Unavailable both map to Unknown, so the launch overlay covers either case and
    // only its error argument differs.
    val area = when (state) {
        SessionState.Loading, is SessionState.Unavailable -> Area.Unknown
        SessionState.SignedOut -> Area.SignIn
        is SessionState.SignedIn -> Area.Main
    }

    // Keyed on area rather than state, so a sign-in that refreshes its data without leaving Main
    // does not navigate again.
    LaunchedEffect(area) {
        // This can be null before the graph has a current entry; both branches below treat null as
        // not being on the checked route.
        val current = nav.currentBackStackEntry?.destination
        when (area) {
            // Whatever is on the back stack, normally BootRoute at start-up, stays in place under
            // the overlay.
            Area.Unknown -> return@LaunchedEffect
            Area.SignIn -> {
                // The `!= true` check also handles a null destination, so the first sign-in screen
                // is still opened when nothing is current.
                if (current?.hasRoute(SignInRoute::class) != true) {
                    nav.navigate(SignInRoute) {
                        // Clearing the whole graph means Back from sign-in leaves the app instead
                        // of showing screens from the signed-out session.
                        popUpTo(nav.graph.id) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            }
            Area.Main -> {
                // The stack is replaced only from boot, sign-in or an empty stack. If area goes
                // Main → Unknown (for example after a retry) → Main while a deeper screen such as
                // Scan is open, that screen is kept.
                if (current == null || current.hasRoute(SignInRoute::class) || current.hasRoute(BootRoute::class)) {
                    nav.navigate(MainRoute) {
                        // Boot and sign-in are removed here, so Back from the main screen cannot
                        // return to them.
                        popUpTo(nav.graph.id) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            }
        }
    }

    // Handle a pending deep link once the main area is shown; until then it
    // stays pending.
    LaunchedEffect(deepLink, area) {
        // Returning early leaves the link pending without consuming it, so it is handled on the
        // next run, once area becomes Main.
        if (deepLink == null || area != Area.Main) return@LaunchedEffect
        // A null result here does nothing, even though the pending value was non-null.
        val target = deepLinkViewModel.consume()
        when (target) {
            null -> Unit
            ReturnTarget.Wallet, ReturnTarget.Orders -> {
                val current = nav.currentBackStackEntry?.destination
                // When Main is already current, only initialTab changes below; no navigation
                // happens.
                if (current?.hasRoute(MainRoute::class) != true) {
                    // Pop back to the main screen if it is on the back stack,
                    // otherwise start a fresh one.
                    if (!nav.popBackStack(MainRoute, false)) {
                        nav.navigate(MainRoute) {
                            popUpTo(nav.graph.id) { inclusive = true }
                            launchSingleTop = true
                        }
                    }
                }
                // Set after the navigation so the fresh or restored MainScreen reads it.
                // MainScreen clears it through onTabOpened, so a later recomposition does
                // not reapply it.
                initialTab = if (target == ReturnTarget.Orders) MainTab.Orders else MainTab.Wallet
            }
            // `popUpTo<MainRoute>()` without inclusive removes the entries above the main screen
            // and keeps that screen, so Back from the target returns to it. launchSingleTop stops
            // a second copy from being pushed when the target is already on top.
            ReturnTarget.Announcements -> nav.navigate(AnnouncementsRoute) {
                popUpTo<MainRoute>()
                launchSingleTop = true
            }
            // Same stacking rule as the announcements case: the screen sits directly above Main.
            ReturnTarget.CompanyWallet -> nav.navigate(CompanyWalletRoute) {
                popUpTo<MainRoute>()
                launchSingleTop = true
            }
            // The company invoice list opens directly above Main, in the same way.
            ReturnTarget.CompanyInvoices -> nav.navigate(InvoicesRoute) {
                popUpTo<MainRoute>()
                launchSingleTop = true
            }
            ReturnTarget.ResellerInvoices -> {
                // This compares the route string by substring rather than with hasRoute, so any
                // current destination whose route contains "Ingredient" counts as already being
                // there.
                val routeName = nav.currentBackStackEntry?.destination?.route
                // Nothing to do when already on an ingredient-invoices screen.
                if (routeName?.contains("Ingredient") != true) {
                    nav.navigate(IngredientInvoicesRoute) {
                        popUpTo<MainRoute>()
                        launchSingleTop = true
                    }
                }
            }
            // Scan opens above Main, so Back from it lands on the main screen.
            ReturnTarget.Scan -> nav.navigate(ScanRoute) {
                popUpTo<MainRoute>()
                launchSingleTop = true
            }
        }
    }

    // Children of the Box are drawn in order, so the launch overlay declared after the NavHost is
    // drawn on top of it.
    Box(
        modifier = Modifier.fillMaxSize().background(AppColors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // Enter transitions fade over 220 ms and slide over 280 ms by a sixteenth of the width. On
        // a 1080 px screen, -1080/16 in integer division is -67, so a pushed screen starts 67 px
        // to the left and a popped-to screen starts 67 px to the right. Exits only fade, over 160
        // ms.
        NavHost(
            navController = nav,
            startDestination = BootRoute,
            modifier = Modifier.fillMaxSize(),
            // Entering and popping slide in from opposite sides.
            enterTransition = {
                fadeIn(tween(220)) + slideInHorizontally(tween(280)) { -it / 16 }
            },
            exitTransition = { fadeOut(tween(160)) },
            popEnterTransition = {
                fadeIn(tween(220)) + slideInHorizontally(tween(280)) { it / 16 }
            },
            popExitTransition = { fadeOut(tween(160)) },
        ) {
            // Boot is a placeholder that draws nothing. Only the back stack needs its route, for
            // the hasRoute checks above.
            composable<BootRoute> {}
            // SignInScreen gets no navigation callbacks; it is left through the area effect once
            // the session turns into SignedIn.
            composable<SignInRoute> { SignInScreen() }
            composable<MainRoute> {
                // Each callback uses launchSingleTop, so tapping twice quickly pushes the
                // destination only once. openTab and onTabOpened are the two ends of the
                // initialTab hand-off.
                MainScreen(
                    onScan = { nav.navigate(ScanRoute) { launchSingleTop = true } },
                    onRecharge = { nav.navigate(RechargeRoute) { launchSingleTop = true } },
                    onCards = { nav.navigate(CardsRoute) { launchSingleTop = true } },
                    onRfids = { nav.navigate(RfidsRoute) { launchSingleTop = true } },
                    onProfile = { nav.navigate(ProfileRoute) { launchSingleTop = true } },
                    onAnnouncements = { nav.navigate(AnnouncementsRoute) { launchSingleTop = true } },
                    onSettings = { nav.navigate(SettingsRoute) { launchSingleTop = true } },
                    onCompanyPanel = { nav.navigate(CompanyPanelRoute) { launchSingleTop = true } },
                    onResellerPanel = { nav.navigate(ResellerPanelRoute) { launchSingleTop = true } },
                    onSignOut = sessionViewModel::signOut,
                    openTab = initialTab,
                    onTabOpened = { initialTab = null },
                )
            }
            // From Scan, Recharge first pops back to Main, so Back from Recharge goes to the main
            // screen rather than to Scan.
            composable<ScanRoute> {
                ScanScreen(
                    onBack = { nav.popBackStack() },
                    onRecharge = { nav.navigate(RechargeRoute) { popUpTo<MainRoute>() } },
                )
            }
            // These screens only pop themselves; where Back lands depends on how they were opened.
            composable<RechargeRoute> { RechargeScreen(onBack = { nav.popBackStack() }) }
            composable<CardsRoute> { CardsScreen(onBack = { nav.popBackStack() }) }
            composable<RfidsRoute> { RfidsScreen(onBack = { nav.popBackStack() }) }
            composable<ProfileRoute> { ProfileScreen(onBack = { nav.popBackStack() }) }
            composable<AnnouncementsRoute> { AnnouncementsScreen(onBack = { nav.popBackStack() }) }
            composable<SettingsRoute> { SettingsScreen(onBack = { nav.popBackStack() }) }
            // Navigation callbacks shared by the company-panel screens.
            val companyNav = CompanyNav(
                onEmployees = { nav.navigate(EmployeesRoute) { launchSingleTop = true } },
                onGroupCharge = { nav.navigate(GroupChargeRoute(it)) { launchSingleTop = true } },
                onWallet = { nav.navigate(CompanyWalletRoute) { launchSingleTop = true } },
                onRecharge = { nav.navigate(CompanyRechargeRoute) { launchSingleTop = true } },
                onCredit = { nav.navigate(CompanyCreditRoute) { launchSingleTop = true } },
                onCampaigns = { nav.navigate(CampaignsRoute) { launchSingleTop = true } },
                onOrders = { nav.navigate(CompanyOrdersRoute) { launchSingleTop = true } },
                onInvoices = { nav.navigate(InvoicesRoute) { launchSingleTop = true } },
                onContracts = { nav.navigate(ContractsRoute) { launchSingleTop = true } },
                onDetails = { nav.navigate(CompanyDetailsRoute) { launchSingleTop = true } },
                onWeb = { nav.navigate(CompanyWebRoute) { launchSingleTop = true } },
            )
            // Shared by all the company screens below, so each one pops exactly one entry when
            // Back is pressed.
            val back: () -> Unit = { nav.popBackStack() }
            // Has no launchSingleTop, so each call pushes a new invoice entry even when an invoice
            // screen is already on top.
            val openInvoice: (Long) -> Unit = { nav.navigate(InvoiceRoute(it)) }
            composable<CompanyPanelRoute> {
                // The dashboard gets the whole companyNav bundle, while the other company screens
                // get only the callbacks they use.
                CompanyDashboardScreen(onBack = back, nav = companyNav)
            }
            composable<CompanyWebRoute> { CompanyWebScreen(onBack = back) }
            composable<EmployeesRoute> {
                // Each employee opens a charge screen for that employee's id. The display name is
                // used as the label, with the mobile number when the name is null.
                EmployeesScreen(
                    onBack = back,
                    onEmployee = { e ->
                        nav.navigate(
                            EmployeeChargeRoute(e.id, e.displayName ?: e.mobile),
                        )
                    },
                    onGroupCharge = { companyNav.onGroupCharge(0L) },
                )
            }
            // Gets only onBack; its arguments travel in EmployeeChargeRoute.
            composable<EmployeeChargeRoute> { EmployeeChargeScreen(onBack = back) }
            composable<GroupChargeRoute> { GroupChargeScreen(onBack = back) }
            // The GroupChargeRoute argument depends on the entry point: 0L from here and from the
            // employee list, Wallet.RECEIVABLE from the credit screen.
            composable<CompanyWalletRoute> {
                CompanyWalletScreen(
                    onBack = back,
                    onRecharge = companyNav.onRecharge,
                    onGroupCharge = { companyNav.onGroupCharge(0L) },
                )
            }
            // After a recharge, an invoice can be opened through the shared openInvoice lambda.
            composable<CompanyRechargeRoute> {
                CompanyRechargeScreen(onBack = back, onInvoice = openInvoice)
            }
            // This is the only entry point that sends Wallet.RECEIVABLE to group charge.
            composable<CompanyCreditRoute> {
                CompanyCreditScreen(
                    onBack = back,
                    onGroupCharge = { companyNav.onGroupCharge(Wallet.RECEIVABLE) },
                    onInvoice = openInvoice,
                )
            }
            // Each campaign tap pushes a CampaignRoute with the given id, without launchSingleTop.
            composable<CampaignsRoute> {
                CampaignsScreen(
                    onBack = back,
                    onCampaign = { nav.navigate(CampaignRoute(it)) },
                )
            }
            // Like the recharge and credit screens, the campaign detail screen can open an
            // invoice.
            composable<CampaignRoute> {
                CampaignDetailScreen(onBack = back, onInvoice = openInvoice)
            }
            composable<CompanyOrdersRoute> { CompanyOrdersScreen(onBack = back) }
            composable<InvoicesRoute> { InvoicesScreen(onBack = back, onInvoice = openInvoice) }
            // Gets only onBack; the invoice id travels in InvoiceRoute.
            composable<InvoiceRoute> { InvoiceDetailScreen(onBack = back) }
            composable<ContractsRoute> { ContractsScreen(onBack = back) }
            composable<CompanyDetailsRoute> { CompanyDetailsScreen(onBack = back) }
            // Adds the reseller destinations to this same graph and gives them the controller, so
            // the ingredient-invoices deep link above can reach them.
            resellerPanel(nav)
        }

        // Launch overlay drawn over the nav host while the session is
        // unresolved; it fades out once the session is known.
        AnimatedVisibility(
            visible = area == Area.Unknown,
            enter = EnterTransition.None,
            exit = fadeOut(tween(260)),
        ) {
            // This is null while Loading and set only for Unavailable, so the overlay shows its
            // error and retry state only in that case.
            val error = (state as? SessionState.Unavailable)?.error
            LaunchOverlay(
                error = error,
                onRetry = sessionViewModel::retry,
                onSignOut = sessionViewModel::signOut,
            )
        }
    }

    // Placed outside the Box and not gated by area, so the update dialog can appear over the
    // launch overlay as well as over any screen.
    update?.let { decision ->
        UpdateDialog(update = decision, onLater = sessionViewModel::dismissUpdate)
    }
}
