/*
 * Compose screens for a company wallet: a paged ledger of charges, and a recharge flow that shows
 * either the active paid period or a list of selectable packages with a pay bar. Each screen reads
 * a Hilt view model's state through collectAsStateWithLifecycle and calls its onResumed on every
 * lifecycle resume, so data reloads after returning from other screens or the browser. User
 * actions such as refresh, select, pay and cancel go to the view model, and the UI only reflects
 * the flags it publishes. The recharge screen also collects one-shot events from the view model to
 * open a Custom Tab or show a snackbar.
 */
package ir.brivera.app.ui.company

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.CompanyCharge
import ir.brivera.app.data.model.CompanyPackage
import ir.brivera.app.data.model.RechargeInfo
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppConfirmDialog
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.components.MessageState
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * Ledger screen for one company wallet. Loading, paging, empty and error handling are delegated to
 * PagedListBody, with refresh and loadMore forwarded from the view model. The top bar subtitle and
 * the balance hero appear only once state.extra carries a wallet.
 */
@Composable
fun CompanyWalletScreen(
    onBack: () -> Unit,
    onRecharge: () -> Unit,
    onGroupCharge: () -> Unit,
    viewModel: CompanyLedgerViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Runs on every ON_RESUME, not just the first. The pause/dispose block is empty because
    // nothing needs undoing, but LifecycleResumeEffect requires one.
    LifecycleResumeEffect(Unit) {
        viewModel.onResumed()
        onPauseOrDispose { }
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        AppTopBar(
            title = stringResource(R.string.cp_wallet_ledger),
            onBack = onBack,
            subtitle = state.extra?.wallet?.displayName,
        )
        // Rows are keyed by charge id, so ids must be unique across all loaded pages; lazy lists
        // do not accept repeated keys.
        PagedListBody(
            state = state,
            onRefresh = { viewModel.refresh() },
            onLoadMore = viewModel::loadMore,
            emptyIcon = AppIcons.Receipt,
            emptyTitle = stringResource(R.string.wallet_charges_empty),
            errorTitle = stringResource(R.string.cp_error_title),
            header = {
                state.extra?.wallet?.let { wallet ->
                    item {
                        // Emitted as a single lazy item and only when the wallet is known. Before
                        // the first load, the list has no header at all.
                        WalletHero(
                            label = stringResource(R.string.cp_wallet_balance, wallet.displayName),
                            balance = wallet.balance,
                            caption = stringResource(R.string.cp_ledger_hint),
                        ) {
                            // Both hero buttons take weight(1f), so they split the row width
                            // equally. Only the recharge button is marked primary.
                            HeroButton(
                                text = stringResource(R.string.cp_recharge),
                                icon = AppIcons.Plus,
                                onClick = onRecharge,
                                modifier = Modifier.weight(1f),
                                primary = true,
                            )
                            HeroButton(
                                text = stringResource(R.string.cp_group_charge),
                                icon = AppIcons.Lightning,
                                onClick = onGroupCharge,
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }
            },
            rows = { rows ->
                items(rows.size, key = { rows[it].id }) { index -> LedgerRow(rows[index]) }
            },
        )
    }
}

/**
 * One ledger entry: an icon badge, a title with optional description, a facts line, and the signed
 * amount with the balance after the charge.
 */
@Composable
private fun LedgerRow(charge: CompanyCharge) {
    // Zero counts as a credit. A price of 0 gets the plus icon and pass colours, while -5000 gets
    // the lightning icon and neutral colours.
    val isCredit = charge.price >= 0
    AppCard(corner = 18.dp, contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconBadge(
                icon = if (isCredit) AppIcons.Plus else AppIcons.Lightning,
                size = 42.dp,
                corner = 13.dp,
                background = if (isCredit) AppColors.passSoft else AppColors.lineSoft,
                tint = if (isCredit) AppColors.pass else AppColors.body,
            )
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // The title falls back in order: type if non-blank, then description if non-blank,
                // then the generic wallet title string.
                Text(
                    text = charge.type
                        ?.takeIf { it.isNotBlank() }
                        ?: charge.description?.takeIf { it.isNotBlank() }
                        ?: stringResource(R.string.wallet_title),
                    style = appText(14, FontWeight.SemiBold),
                    color = AppColors.ink,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The second line is shown only when the description is non-blank and not equal to
                // type.
                charge.description
                    ?.takeIf { it.isNotBlank() && it != charge.type }
                    ?.let {
                        Text(
                            text = it,
                            style = appText(12),
                            color = AppColors.muted,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                // Only the last four characters of the card number are shown, converted with
                // toPersianDigits. A card string shorter than four characters is shown whole,
                // because takeLast returns the entire string. Blank card or reference values
                // become null before being passed to facts.
                Text(
                    text = facts(
                        AppFormat.dateTime(charge.createdAt),
                        charge.cardNumber
                            ?.takeIf { it.isNotBlank() }
                            ?.let { card -> stringResource(R.string.wallet_card, card.takeLast(4).toPersianDigits()) },
                        charge.reference
                            ?.takeIf { it.isNotBlank() }
                            ?.let { reference -> stringResource(R.string.wallet_reference, reference.toPersianDigits()) },
                    ),
                    style = appText(11),
                    color = AppColors.muted,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The right column is end-aligned, so the amount and the balance-after line line up on
            // the trailing edge.
            Column(horizontalAlignment = Alignment.End) {
                SignedAmount(charge.price)
                Text(
                    text = stringResource(R.string.wallet_balance_after, AppFormat.amount(charge.balanceAfter)),
                    style = appText(11),
                    color = AppColors.muted,
                )
            }
        }
    }
}

/**
 * Recharge screen. It shows a spinner while loading, a retry state when info is missing, the
 * active period when a subscription exists, and otherwise the package list with a bottom pay bar
 * overlaid in the same Box.
 */
@Composable
fun CompanyRechargeScreen(
    onBack: () -> Unit,
    onInvoice: (Long) -> Unit,
    viewModel: CompanyRechargeViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val resources = LocalResources.current
    val snackbars = remember { SnackbarHostState() }
    // These are resolved during composition because stringResource is composable and cannot be
    // called inside the event coroutine. Resources are captured for the same reason, to resolve
    // Message text later.
    val noBrowser = stringResource(R.string.recharge_no_browser)
    // Keyed on Unit, so events are collected once for the whole time this screen is in
    // composition. Collection is sequential and showSnackbar suspends until the snackbar goes, so
    // later events wait behind a visible snackbar. If launchUrl throws, for example when no app
    // can open the link, runCatching turns that into the no-browser snackbar.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is CompanyRechargeEvent.OpenLink -> CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .build()
                    .runCatching { launchUrl(context, Uri.parse(event.url)) }
                    .onFailure { snackbars.showSnackbar(noBrowser) }
                is CompanyRechargeEvent.Message -> snackbars.showSnackbar(event.text.resolve(resources))
            }
        }
    }
    // Calling onResumed here lets the view model refresh when the user comes back from the Custom
    // Tab after paying.
    LifecycleResumeEffect(Unit) {
        viewModel.onResumed()
        onPauseOrDispose { }
    }

    val info = state.info
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        Column(modifier = Modifier.fillMaxSize()) {
            AppTopBar(
                title = stringResource(
                    R.string.cp_recharge_title,
                    info?.wallet?.displayName ?: stringResource(R.string.cp_company_wallet),
                ),
                onBack = onBack,
            )
            // Branch order matters. Loading wins over everything, and a null info after loading is
            // treated as an error. After that branch info is smart-cast to non-null, so
            // subscription decides between the period card and the package list.
            when {
                state.loading -> InlineLoading()
                info == null -> MessageState(
                    icon = AppIcons.Alert,
                    title = stringResource(R.string.cp_error_title),
                    message = state.error?.message,
                    tint = AppColors.fail,
                    tintSoft = AppColors.failSoft,
                    action = {
                        AppButton(
                            stringResource(R.string.action_retry),
                            viewModel::load,
                            style = AppButtonStyle.Outlined,
                            height = 48.dp,
                        )
                    },
                )
                // An active subscription replaces the package list entirely, so no package can be
                // selected or paid while a period is running.
                info.subscription != null -> PeriodCard(
                    info = info,
                    cancelling = state.cancelling,
                    onCancel = viewModel::askCancel,
                    onInvoice = onInvoice,
                )
                else -> Packages(state, info, viewModel::select)
            }
        }
        // The pay bar repeats the package-branch conditions and also requires at least one
        // package. It is therefore absent during loading, on error, during an active period and
        // when the list is empty. It is enabled only once a package is selected, and shows the
        // opening label and spinner while state.opening is true.
        if (info != null && info.subscription == null && info.packages.isNotEmpty() && !state.loading) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(AppColors.surface)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(16.dp),
            ) {
                AppButton(
                    text = stringResource(if (state.opening) R.string.recharge_opening else R.string.recharge_pay),
                    onClick = viewModel::pay,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.selected != null,
                    loading = state.opening,
                    icon = AppIcons.Bank,
                )
            }
        }
        // The bottom padding of 88dp lifts snackbars above the pay bar, which is drawn in the same
        // Box.
        AppSnackbarHost(snackbars, Modifier.align(Alignment.BottomCenter).padding(bottom = 88.dp))
    }

    // The dialog sits outside the Box and is driven only by confirmCancel. Confirm and dismiss
    // both go back to the view model, which owns closing it. While cancelling, the dialog shows
    // its loading state.
    if (state.confirmCancel) {
        AppConfirmDialog(
            title = stringResource(R.string.cp_cancel_period_title),
            message = stringResource(R.string.cp_cancel_period_message, info?.wallet?.displayName.orEmpty()),
            confirmText = stringResource(R.string.cp_cancel_period_action),
            dismissText = stringResource(R.string.action_dismiss),
            onConfirm = viewModel::cancelSubscription,
            onDismiss = viewModel::dismissCancel,
            destructive = true,
            loading = state.cancelling,
        )
    }
}

/**
 * Active-period view: a warning notice with the start and remaining time, the amount and current
 * balance, an optional invoice link, and the cancel action.
 */
@Composable
private fun PeriodCard(
    info: RechargeInfo,
    cancelling: Boolean,
    onCancel: () -> Unit,
    onInvoice: (Long) -> Unit,
) {
    // Returns without drawing anything if there is no subscription. This keeps the composable
    // usable even though the caller already checks for one.
    val subscription = info.subscription ?: return
    val wallet = info.wallet
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // A missing expiresLabel or remainingLabel is replaced with an empty string, so the format
        // placeholders are still filled.
        Notice(
            text = stringResource(
                R.string.cp_period_text,
                AppFormat.dateTime(subscription.startedAt),
                subscription.expiresLabel?.toPersianDigits() ?: "",
                wallet.displayName,
            ),
            tone = PillTone.Warn,
            icon = AppIcons.Clock,
            title = stringResource(R.string.cp_period_left_title, subscription.remainingLabel ?: ""),
        )
        AppCard {
            FactRow(stringResource(R.string.cp_period_amount), AppFormat.toman(subscription.amount))
            FactRow(stringResource(R.string.cp_your_balance, wallet.displayName), AppFormat.toman(wallet.balance))
            // The end date prefers the server's expiresLabel in Persian digits and falls back to
            // formatting expiresAt.
            FactRow(
                title = stringResource(R.string.cp_period_ends),
                value = (subscription.expiresLabel?.toPersianDigits()
                    ?: AppFormat.dateTime(subscription.expiresAt)),
            )
        }
        // The invoice link is shown only for a positive invoiceId, so 0 or a negative id hides it.
        // The id is passed as-is to onInvoice.
        if (subscription.invoiceId > 0) {
            AppButton(
                text = stringResource(R.string.cp_period_invoice, subscription.invoiceId.toString().toPersianDigits()),
                onClick = { onInvoice(subscription.invoiceId) },
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Outlined,
                icon = AppIcons.Document,
                height = 48.dp,
                textStyle = appText(15, FontWeight.SemiBold),
            )
        }
        // This only triggers onCancel, which the screen wires to askCancel. The actual
        // cancellation happens after the user confirms in the dialog.
        AppButton(
            text = stringResource(R.string.cp_cancel_period_action),
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth(),
            loading = cancelling,
            style = AppButtonStyle.Danger,
            icon = AppIcons.Stop,
            height = 52.dp,
        )
        Text(stringResource(R.string.cp_cancel_period_hint), style = appText(12), color = AppColors.muted)
    }
}

/**
 * Package picker. It shows a hint matching the wallet mode, a notice after the payment page has
 * been opened once, the empty state, one row per package, and an invoice note for time-limited
 * wallets.
 */
@Composable
private fun Packages(
    state: CompanyRechargeState,
    info: RechargeInfo,
    onSelect: (Long) -> Unit,
) {
    // The bottom padding of 120dp keeps the last rows scrollable above the overlaid pay bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 120.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // timeLimited switches three things: the hint text, each row's subtitle (net credit
        // instead of credit), and the trailing invoice note.
        val timeLimited = info.wallet.timeLimited
        Text(
            text = if (timeLimited)
                stringResource(R.string.cp_recharge_hint_limited, info.wallet.displayName)
            else
                stringResource(R.string.cp_recharge_hint_usage, info.wallet.displayName),
            style = appText(14),
            color = AppColors.muted,
        )
        if (state.openedOnce) {
            Notice(
                text = stringResource(R.string.recharge_back_hint),
                tone = PillTone.Accent,
                icon = AppIcons.Info,
            )
        }
        // With no packages this message is shown, and the outer screen also hides the pay bar, so
        // nothing can be paid.
        if (info.packages.isEmpty()) {
            MessageState(
                icon = AppIcons.Lightning,
                title = stringResource(R.string.recharge_empty),
                modifier = Modifier.padding(top = 40.dp),
            )
        }
        // A row counts as selected when its id equals state.selected. Tapping a row sends its id
        // to the view model, which decides the new selection.
        info.packages.forEach { pack ->
            PackageRow(
                pack = pack,
                timeLimited = timeLimited,
                selected = pack.id == state.selected,
                onClick = { onSelect(pack.id) },
            )
        }
        if (timeLimited) {
            Text(
                text = stringResource(R.string.cp_recharge_invoice_note),
                style = appText(12),
                color = AppColors.muted,
            )
        }
    }
}

/**
 * A single selectable package card. The selected state changes the fill, the border and a
 * radio-style check circle.
 */
@Composable
private fun PackageRow(pack: CompanyPackage, timeLimited: Boolean, selected: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = if (selected) AppColors.accentSoft else AppColors.surface,
        border = BorderStroke(1.5.dp, if (selected) AppColors.accent else AppColors.line),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The radio-style circle is filled with accent and shows a white check when selected.
            // Otherwise it shows only a strong outline.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(if (selected) AppColors.accent else AppColors.surface)
                    .border(2.dp, if (selected) AppColors.accent else AppColors.lineStrong, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                if (selected) {
                    Icon(AppIcons.Check, null, Modifier.size(14.dp), tint = Color.White)
                }
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // A blank or missing name falls back to the price formatted by AppFormat.toman.
                Text(
                    text = pack.name?.takeIf { it.isNotBlank() } ?: AppFormat.toman(pack.price),
                    style = appText(15, FontWeight.Bold),
                    color = AppColors.ink,
                )
                // Time-limited wallets show creditNet, and usage wallets show credit. The two
                // fields are not interchangeable here.
                Text(
                    text = if (timeLimited)
                        stringResource(R.string.cp_package_net, AppFormat.toman(pack.creditNet))
                    else
                        stringResource(R.string.recharge_credit, AppFormat.toman(pack.credit)),
                    style = appText(12),
                    color = AppColors.muted,
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                // The price is shown with AppFormat.amount and the currency label sits underneath,
                // unlike the toman-formatted values used elsewhere in this file.
                Text(AppFormat.amount(pack.price), style = appText(16, FontWeight.Bold), color = AppColors.ink)
                Text(stringResource(R.string.currency), style = appText(11), color = AppColors.muted)
            }
        }
    }
}
