/*
 * Builds the app's main tabbed screen: one saveable MainTab value picks which of four tab screens
 * is shown, and both the bottom bar and the Home screen's Orders and Wallet shortcuts write to it.
 * Every other action is passed up through the lambdas the caller supplies. The content fills the
 * whole screen and the bar is drawn over its bottom edge, so each tab screen gets mainBottomInset
 * as padding to keep its last items clear. An optional openTab request can switch the tab from
 * outside, and back presses off Home return to Home.
 */
package ir.brivera.app.ui.main

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.brivera.app.ui.home.HomeScreen
import ir.brivera.app.ui.more.MoreScreen
import ir.brivera.app.ui.orders.OrdersScreen
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText
import ir.brivera.app.ui.wallet.WalletScreen

/**
 * Height of the tab row only; the row also grows by the navigation bar inset on top of this.
 */
private val BAR_HEIGHT = 68.dp
/**
 * Diameter of the circular scan button.
 */
private val SCAN_SIZE = 64.dp
/**
 * How far the scan button's top sits above the bar, for example 68 + 18 gives a mainBottomInset of
 * 86dp.
 */
private val SCAN_LIFT = 18.dp

/** Space scrollable tab content must leave below the content. */
val mainBottomInset: Dp get() = BAR_HEIGHT + SCAN_LIFT

/** Bottom navigation shell. Scan is the center primary action, elevated above the bar. */
@Composable
fun MainScreen(
    onScan: () -> Unit,
    onRecharge: () -> Unit,
    onCards: () -> Unit,
    onRfids: () -> Unit,
    onProfile: () -> Unit,
    onAnnouncements: () -> Unit,
    onSettings: () -> Unit,
    onCompanyPanel: () -> Unit,
    onResellerPanel: () -> Unit,
    onSignOut: () -> Unit,
    openTab: MainTab? = null,
    onTabOpened: () -> Unit = {},
) {
    // Survives rotation/theme change so the state does not reset to Home.
    val tab = rememberSaveable { mutableStateOf(MainTab.Home) }

    // Back from a tab returns to Home instead of leaving the app. Enabled only off Home, so
    // Android's default back behaviour (exit / leave) still applies on Home itself.
    BackHandler(enabled = tab.value != MainTab.Home) { tab.value = MainTab.Home }

    // Lets callers open a specific tab.
    // `openTab` is a one-shot request, applied on a LaunchedEffect so it is NOT re-applied on
    // recomposition — the user can still move to another tab afterwards.
    LaunchedEffect(openTab) {
        // The effect restarts only when openTab changes, so passing the same non-null value again
        // does nothing until it has changed in between, for example back to null.
        if (openTab != null) {
            tab.value = openTab
            onTabOpened()
        }
    }

    // Children stack in order, so the bar drawn last covers the bottom of the tab content rather
    // than pushing it up.
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        // Switching tabs crossfades the old and new screens, and both stay composed until the fade
        // ends.
        AnimatedContent(
            targetState = tab.value,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "main-tab",
        ) { selected ->
            when (selected) {
                // The Orders and Wallet shortcuts on Home change the local tab state instead of
                // calling out to the caller.
                MainTab.Home -> HomeScreen(
                    bottomPadding = mainBottomInset,
                    onScan = onScan,
                    onRecharge = onRecharge,
                    onOrders = { tab.value = MainTab.Orders },
                    onWallet = { tab.value = MainTab.Wallet },
                    onCards = onCards,
                    onRfids = onRfids,
                    onAnnouncements = onAnnouncements,
                    onCompanyPanel = onCompanyPanel,
                    onResellerPanel = onResellerPanel,
                    onProfile = onProfile,
                )
                MainTab.Orders -> OrdersScreen(bottomPadding = mainBottomInset)
                MainTab.Wallet -> WalletScreen(bottomPadding = mainBottomInset, onRecharge = onRecharge)
                // More repeats most of Home's external actions and is the only tab that offers
                // settings and sign out.
                MainTab.More -> MoreScreen(
                    bottomPadding = mainBottomInset,
                    onProfile = onProfile,
                    onCards = onCards,
                    onRfids = onRfids,
                    onAnnouncements = onAnnouncements,
                    onSettings = onSettings,
                    onCompanyPanel = onCompanyPanel,
                    onResellerPanel = onResellerPanel,
                    onSignOut = onSignOut,
                )
            }
        }

        // The bar reads the current tab to highlight it, and on selection it writes back the same
        // state that the back handler and openTab use.
        BottomBar(
            tab = tab.value,
            onSelect = { tab.value = it },
            onScan = onScan,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

/**
 * Draws the flat tab row with a circular scan button centred over it, raised so that it sticks up
 * past the row's top edge.
 */
@Composable
private fun BottomBar(
    tab: MainTab,
    onSelect: (MainTab) -> Unit,
    onScan: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Using a Box lets the scan Surface overlap the bar column instead of being laid out next to
    // it.
    Box(modifier.fillMaxWidth()) {
        // The bar itself. Top padding leaves room for the raised scan button.
        Column(Modifier.fillMaxWidth().padding(top = SCAN_LIFT)) {
            // A single hairline instead of an elevation shadow — the bar rests on the canvas.
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.line))
            // Insets padding comes before height, so the 68dp height applies inside the inset and
            // the row's full height is 68dp plus the navigation bar inset.
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(AppColors.surface)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .height(BAR_HEIGHT),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Five slots of equal weight each take a fifth of the width, which puts the empty
                // middle slot under the scan button's TopCenter position.
                TabItem(MainTab.Home, tab == MainTab.Home, onSelect, Modifier.weight(1f))
                TabItem(MainTab.Orders, tab == MainTab.Orders, onSelect, Modifier.weight(1f))
                Spacer(Modifier.weight(1f)) // reserved for the scan button
                TabItem(MainTab.Wallet, tab == MainTab.Wallet, onSelect, Modifier.weight(1f))
                TabItem(MainTab.More, tab == MainTab.More, onSelect, Modifier.weight(1f))
            }
        }

        // The button is top-aligned at y = 0 and is 64dp tall, while the bar begins 18dp lower, so
        // it overlaps the bar by about 46dp and covers the reserved middle slot.
        Surface(
            onClick = onScan,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(SCAN_SIZE)
                .semantics(mergeDescendants = false) {
                    // The icon below has no description of its own, so this node supplies the
                    // spoken label and the button role.
                    contentDescription = "اسکن بارکد دستگاه"
                    role = Role.Button
                },
            shape = CircleShape,
            color = AppColors.brand,
            contentColor = AppColors.crema,
            content = { Icon(Icons.Filled.QrCodeScanner, null, Modifier.size(30.dp)) },
        )
    }
}

/**
 * Draws one bar slot with an icon over a label, coloured by whether it is selected, and reports
 * its tab when tapped.
 */
@Composable
private fun TabItem(
    tab: MainTab,
    selected: Boolean,
    onSelect: (MainTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same colour goes to the Surface's content colour and to the explicit icon tint and text
    // colour, so both always match.
    val color = if (selected) AppColors.accent else AppColors.muted
    // The Surface is transparent and fills its weighted slot, so the whole slot is the touch
    // target.
    Surface(
        onClick = { onSelect(tab) },
        modifier = modifier
            .fillMaxSize()
            .semantics(mergeDescendants = false) { role = Role.Tab },
        color = Color.Transparent,
        contentColor = color,
    ) {
        // Spacing of 4dp with vertical centring keeps the icon and label grouped in the middle of
        // the slot.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The description is null because the label text below already names the tab.
            Icon(
                imageVector = tab.icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = color,
            )
            // The label comes from the tab's string resource, and the selected tab is shown in
            // bold rather than semibold.
            Text(
                text = stringResource(tab.label),
                style = appText(11, if (selected) FontWeight.Bold else FontWeight.SemiBold),
                color = color,
            )
        }
    }
}
