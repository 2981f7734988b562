/*
 * Draws the app's home page in Jetpack Compose from two flows held by HomeViewModel: the user's
 * profile and a UI state carrying refresh, error, announcement and order data. HomeScreen collects
 * both, calls the view model on every resume and on pull-to-refresh, and asks once per entry into
 * composition for the notification permission. It then lays out a lazy column of private section
 * composables: header, optional error, personal wallet card, extra wallets, shortcut tiles,
 * announcements and latest orders. Every navigation is a lambda passed in by the caller and handed
 * down unchanged to the section that shows the matching control. walletIcon, OrderRow and
 * OrderThumbnail are public; the other helpers are private to this file.
 */
package ir.brivera.app.ui.home

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersian
import ir.brivera.app.data.model.Announcement
import ir.brivera.app.data.model.Order
import ir.brivera.app.data.model.Profile
import ir.brivera.app.data.model.Wallet
import ir.brivera.app.notifications.Notifier
import ir.brivera.app.ui.components.ActionTile
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppIconButton
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.AppTextButton
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.components.LogoMark
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.components.SectionHeader
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** Icon for a wallet id; falls back to the wallet icon. */
fun walletIcon(id: Long): ImageVector = when (id) {
    // Ids 5 and 6 share the briefcase icon. Any id not listed here, including the personal
    // wallet's, gets the generic wallet icon.
    2L -> AppIcons.Building
    5L, 6L -> AppIcons.Briefcase
    3L -> AppIcons.Gift
    4L -> AppIcons.User
    else -> AppIcons.Wallet
}

/**
 * Screen entry point. It reads state only through the view model and sends every user action out
 * through the callbacks. bottomPadding comes from the caller and is added under the list so the
 * last card is not covered.
 */
@Composable
fun HomeScreen(
    bottomPadding: Dp,
    onScan: () -> Unit,
    onRecharge: () -> Unit,
    onOrders: () -> Unit,
    onWallet: () -> Unit,
    onCards: () -> Unit,
    onRfids: () -> Unit,
    onAnnouncements: () -> Unit,
    onCompanyPanel: () -> Unit,
    onResellerPanel: () -> Unit,
    onProfile: () -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below STARTED. Each new value recomposes only the items that read it.
    val profile by viewModel.profile.collectAsStateWithLifecycle()
    val ui by viewModel.state.collectAsStateWithLifecycle()
    // The Unit key means onResumed runs on every ON_RESUME, both the first show and each return
    // from another screen. onPauseOrDispose must close the block, and nothing needs undoing here,
    // so it is left empty.
    LifecycleResumeEffect(Unit) {
        viewModel.onResumed()
        onPauseOrDispose {}
    }

    // Ask for notification permission on Android 13+ when it is not granted yet.
    val askNotifications =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // The context is captured during composition because Notifier.allowed needs it inside the
    // effect, where LocalContext cannot be read.
    val context = LocalContext.current
    // Keyed on Unit, so the check runs once each time HomeScreen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that the
        // request is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !Notifier.allowed(context)
        ) {
            // The launcher's result callback is empty, so a denial changes nothing on this screen;
            // the prompt may appear again the next time the screen is composed.
            askNotifications.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // Pull down to refresh.
    PullToRefreshBox(
        isRefreshing = ui.refreshing,
        onRefresh = { viewModel.refresh() },
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background),
    ) {
        // Bottom padding is the caller's value plus 16dp, so bottomPadding = 80dp gives 96dp of
        // space under the latest-orders card. There is no top padding because the header adds the
        // status-bar inset itself.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = bottomPadding + 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Header: greeting with today's date under the name.
            item {
                // The date string is rebuilt from viewModel.now() whenever this item recomposes,
                // not only at first show.
                Header(profile = profile, now = AppFormat.longDate(viewModel.now()), onProfile = onProfile)
            }

            // The error notice exists only while ui.error is non-null, so clearing the error in
            // state removes the item.
            ui.error?.let { err ->
                item { Notice(err.message, icon = AppIcons.Alert, tone = PillTone.Fail) }
            }

            // Personal wallet card.
            item { WalletCard(profile, onScan, onRecharge, onWallet) }

            // Wallets other than the personal one (id 1) — shown only when there are some.
            val protectedWallets = profile?.walletsInOrder?.filter { it.id != Wallet.DEBIT } ?: emptyList()
            // A null profile, or one whose only wallet is the personal one, yields an empty list,
            // so no extra-wallet row is added.
            if (protectedWallets.isNotEmpty()) {
                item { CreditRow(protectedWallets) }
            }

            // Shortcut tiles; the panels take a tile's place when the user may open them.
            item {
                // Comparing with true makes a null profile count as false, so signed-out or
                // still-loading users see the default RFID and charges tiles.
                QuickActions(
                    showCompany = profile?.canOpenCompanyPanel == true,
                    showReseller = profile?.canOpenResellerPanel == true,
                    onOrders = onOrders,
                    onWallet = onWallet,
                    onCards = onCards,
                    onRfids = onRfids,
                    onCompanyPanel = onCompanyPanel,
                    onResellerPanel = onResellerPanel,
                )
            }

            // With no announcements the card is left out completely, rather than shown empty.
            if (ui.announcements.isNotEmpty()) {
                item { AnnouncementsCard(ui.announcements, onAll = onAnnouncements) }
            }
            // Latest orders card.
            item { LatestOrders(ui.orders, ui.ordersLoaded, onOrders) }
        }
    }
}

/**
 * Top row of the page: logo, greeting with the formatted date, and a profile button that calls
 * onProfile.
 */
@Composable
private fun Header(profile: Profile?, now: String, onProfile: () -> Unit) {
    // The status-bar inset is applied here because this is the first list item, which keeps the
    // logo and greeting below the system bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(top = 14.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LogoMark(size = 44.dp, corner = 14.dp)
        // The weighted column takes all width between the logo and the button, so a long name is
        // cut with an ellipsis instead of pushing the button off screen.
        Column(Modifier.weight(1f)) {
            // A null profile and a profile without a display name both fall through to the
            // anonymous greeting.
            val displayName = profile?.displayName
            Text(
                text = if (displayName != null) {
                    stringResource(R.string.home_greeting, displayName)
                } else {
                    stringResource(R.string.home_greeting_anonymous)
                },
                color = AppColors.ink,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = appText(19, FontWeight.Bold),
            )
            // The date sits on the page, right under the greeting.
            Text(now, color = AppColors.muted, style = appText(13))
        }
        AppIconButton(
            icon = AppIcons.User,
            contentDescription = stringResource(R.string.profile_title),
            onClick = onProfile,
            size = 44.dp,
            cornerRadius = 12.dp,
            containerColor = AppColors.surface,
            contentColor = AppColors.ink,
        )
    }
}

/**
 * Gradient hero card for the personal wallet: balance, a full-width scan button, and recharge and
 * charges buttons. Each button calls the callback it is given and nothing else.
 */
@Composable
private fun WalletCard(profile: Profile?, onScan: () -> Unit, onRecharge: () -> Unit, onWallet: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(Brush.linearGradient(listOf(AppColors.brandMid, AppColors.brand)))
            .padding(horizontal = 20.dp, vertical = 20.dp),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Row 1 — wallet kind + "priority" chip (when there are extra wallets).
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(AppIcons.Wallet, null, Modifier.size(18.dp), tint = AppColors.onInkMuted)
                Text(
                    stringResource(R.string.home_wallet_personal),
                    color = AppColors.onInkMuted,
                    style = appText(13, FontWeight.Medium),
                )
                // The weighted spacer pushes the priority chip to the far end of the row.
                Spacer(Modifier.weight(1f))
                // The elvis binds before the comparison, so this reads (size or 0) > 1. A null
                // profile gives 0 and hides the chip, and two wallets show it. The personal wallet
                // is always labelled priority 1.
                if (profile?.walletsInOrder?.size ?: 0 > 1) {
                    AppPill(
                        text = stringResource(R.string.home_wallet_priority, 1.toPersian()),
                        tone = PillTone.Accent,
                        height = 24.dp,
                    )
                }
            }

            // Row 2 — oversized amount + unit.
            Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // A dash stands in for the amount while the profile or its personal balance is
                // null.
                Text(
                    text = profile?.personalBalance?.let { AppFormat.amount(it) } ?: "—",
                    color = Color.White,
                    style = appText(36, FontWeight.Bold, 44.sp),
                )
                // The row aligns to the bottom, and the 8dp bottom padding raises the small unit
                // label so it sits lower on the large amount's line instead of on its descender.
                Text(
                    stringResource(R.string.currency),
                    color = AppColors.onInkMuted,
                    style = appText(14, FontWeight.Medium),
                    modifier = Modifier.padding(bottom = 8.dp),
                )
            }

            // Full-width crema scan button.
            Surface(
                onClick = onScan,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = AppColors.crema,
                contentColor = AppColors.onCrema,
            ) {
                Row(
                    modifier = Modifier.padding(vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                ) {
                    Icon(AppIcons.QrScan, contentDescription = null)
                    Text(stringResource(R.string.home_scan))
                }
            }

            // Recharge and charges side by side.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                AppButton(
                    text = stringResource(R.string.home_recharge),
                    onClick = onRecharge,
                    modifier = Modifier.weight(1f),
                    style = AppButtonStyle.Crema,
                    icon = AppIcons.Plus,
                    height = 46.dp,
                    corner = 14.dp,
                    textStyle = appText(14, FontWeight.SemiBold),
                    contentPadding = PaddingValues(horizontal = 12.dp),
                )
                // The charges button uses onWallet, the same callback the charges shortcut tile
                // uses.
                OnInkButton(
                    text = stringResource(R.string.home_charges),
                    icon = AppIcons.Receipt,
                    onClick = onWallet,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/** Secondary action on the dark hero — same height as the recharge button. */
@Composable
private fun OnInkButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 46dp height and 14dp corner match the recharge AppButton beside it, so the two weighted
    // buttons line up.
    Surface(
        onClick = onClick,
        modifier = modifier.height(46.dp),
        shape = RoundedCornerShape(14.dp),
        color = AppColors.heroSecondary,
        contentColor = Color.White,
        border = BorderStroke(1.dp, AppColors.heroBorder),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
            Text(
                text,
                color = Color.White,
                maxLines = 1,
                style = appText(14, FontWeight.SemiBold),
            )
        }
    }
}

/** Extra wallets in a two-column grid, each with its priority. */
@Composable
private fun CreditRow(wallets: List<Wallet>) {
    // Wallets are split into rows of two: five wallets give rows of 2, 2 and 1.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        for (row in wallets.chunked(2)) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                row.forEachIndexed { index, w ->
                    val position = wallets.indexOf(w) + 2  // personal is priority 1
                    AppCard(
                        modifier = Modifier.weight(1f),
                        corner = 18.dp,
                        contentPadding = PaddingValues(14.dp),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            IconBadge(
                                icon = walletIcon(w.id),
                                size = 38.dp, corner = 12.dp,
                                background = AppColors.accentSoft,
                                tint = AppColors.accent,
                            )
                            // The priority number is formatted with toPersian before it is
                            // inserted into the string resource.
                            AppPill(
                                text = stringResource(R.string.home_wallet_priority, position.toPersian()),
                                tone = PillTone.Neutral,
                                height = 22.dp, fontSize = 11,
                            )
                        }
                        Spacer(Modifier.height(10.dp))
                        Text(w.displayName, color = AppColors.muted, maxLines = 1, overflow = TextOverflow.Ellipsis, style = appText(12))
                        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(
                                AppFormat.amount(w.balance),
                                color = AppColors.ink,
                                style = appText(18, FontWeight.Bold),
                            )
                            Text(
                                stringResource(R.string.currency),
                                color = AppColors.muted,
                                style = appText(11),
                                modifier = Modifier.padding(bottom = 3.dp),
                            )
                        }
                    }
                    // A lone card in the last row gets a weighted spacer after it, so it keeps
                    // half the width instead of stretching across the row.
                    if (index == 0 && row.size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Always four equal-width tiles. The second slot is charges or the reseller panel, and the fourth
 * slot is RFIDs or the company panel, chosen by the two flags.
 */
@Composable
private fun QuickActions(
    showCompany: Boolean,
    showReseller: Boolean,
    onOrders: () -> Unit,
    onWallet: () -> Unit,
    onCards: () -> Unit,
    onRfids: () -> Unit,
    onCompanyPanel: () -> Unit,
    onResellerPanel: () -> Unit,
) {
    // Each tile has weight 1f, so the four tiles split the row width evenly whichever variants are
    // shown.
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        ActionTile(AppIcons.Cup, stringResource(R.string.home_orders), onOrders, modifier = Modifier.weight(1f))
        if (showReseller) {
            // Resellers get their panel in place of the charges tile.
            ActionTile(AppIcons.Store, stringResource(R.string.rs_title), onResellerPanel, modifier = Modifier.weight(1f))
        } else {
            ActionTile(AppIcons.Receipt, stringResource(R.string.home_charges), onWallet, modifier = Modifier.weight(1f))
        }
        ActionTile(AppIcons.Card, stringResource(R.string.home_cards), onCards, modifier = Modifier.weight(1f))
        if (showCompany) {
            // Company staff get the panel in place of the RFID tile.
            ActionTile(AppIcons.Building, stringResource(R.string.home_company_panel), onCompanyPanel, modifier = Modifier.weight(1f))
        } else {
            ActionTile(AppIcons.Contactless, stringResource(R.string.home_rfids), onRfids, modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Shows at most the first two announcements, plus a see-all link when more exist.
 */
@Composable
private fun AnnouncementsCard(announcements: List<Announcement>, onAll: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null description is drawn as empty text, and the date comes from AppFormat.dateTime of
        // createdAt.
        for (a in announcements.take(2)) {
            Notice(
                text = a.description.orEmpty(),
                title = a.name,
                meta = AppFormat.dateTime(a.createdAt),
                icon = AppIcons.Megaphone,
                tone = PillTone.Warn,
            )
        }
        // The link appears only for three or more items, because with two or fewer everything is
        // already on screen.
        if (announcements.size > 2) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                AppTextButton(text = stringResource(R.string.action_see_all), onClick = onAll)
            }
        }
    }
}

/** Short latest-orders summary with a link to all orders. */
@Composable
private fun LatestOrders(orders: List<Order>, loaded: Boolean, onAll: () -> Unit) {
    // Summary card for the orders held in state. Every order passed in is drawn, so the list
    // length is whatever ui.orders holds.
    AppCard(contentPadding = PaddingValues(top = 16.dp, bottom = 6.dp)) {
        // The see-all action is null for an empty list, so SectionHeader gets no action to show
        // then.
        SectionHeader(
            title = stringResource(R.string.home_latest_orders),
            modifier = Modifier.padding(horizontal = 18.dp),
            action = if (orders.isNotEmpty()) stringResource(R.string.action_see_all) else null,
            onAction = onAll,
        )
        Spacer(Modifier.height(6.dp))
        // An empty list means "no orders" only once loaded is true. Before that a dash is shown,
        // so an unloaded list is not reported as having no orders.
        if (orders.isEmpty()) {
            Text(
                if (loaded) stringResource(R.string.home_no_orders) else "—",
                color = AppColors.muted,
                style = appText(14),
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
            )
        } else {
            orders.forEachIndexed { index, order ->
                if (index > 0) RowDivider(inset = 18.dp)
                OrderRow(order)
            }
        }
    }
}

/** One order row: thumbnail, name, station and date, and the total. */
@Composable
fun OrderRow(order: Order, modifier: Modifier = Modifier) {
    // Public, and takes a modifier so a caller can add clicks or spacing. The row's own horizontal
    // padding is applied after the caller's modifier.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OrderThumbnail(order.thumbnailUrl)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // A null or blank name falls back to a generic label built from the order id in
            // Persian digits.
            Text(
                text = order.name?.takeIf { it.isNotBlank() }
                    ?: stringResource(R.string.orders_item_unknown, order.id.toPersian()),
                color = AppColors.ink,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = appText(15, FontWeight.SemiBold),
            )
            // listOfNotNull drops a missing or blank station name, so the line reads "station ·
            // date", or just the date.
            val sub = listOfNotNull(
                order.station?.name?.takeIf { it.isNotBlank() },
                AppFormat.dateTime(order.createdAt),
            ).joinToString(" · ")
            Text(sub, color = AppColors.muted, maxLines = 1, overflow = TextOverflow.Ellipsis, style = appText(12))
        }
        // The end-aligned column stacks the total above its currency label, right-aligned to each
        // other.
        Column(horizontalAlignment = Alignment.End) {
            Text(
                AppFormat.amount(order.priceTotal),
                color = AppColors.ink,
                style = appText(15, FontWeight.Bold),
            )
            Text(stringResource(R.string.currency), color = AppColors.muted, style = appText(11))
        }
    }
}

/** Order image (46dp by default) with a cup icon fallback. */
@Composable
fun OrderThumbnail(url: String?, size: Dp = 46.dp) {
    // The clip rounds the loaded image's corners, and the soft background fills the box while an
    // image loads or behind the fallback icon.
    Box(
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.lineSoft),
        contentAlignment = Alignment.Center,
    ) {
        // A null or blank url skips AsyncImage and draws the cup icon instead.
        if (!url.isNullOrBlank()) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            // The icon is scaled to 48% of the box: at the default 46dp it is about 22dp, and it
            // scales with any other size passed in.
            Icon(
                AppIcons.Cup, null,
                tint = AppColors.body,
                modifier = Modifier.size(size * 0.48f),
            )
        }
    }
}
