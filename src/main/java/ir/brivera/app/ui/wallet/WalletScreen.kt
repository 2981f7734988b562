/*
 * Wallet screen: the user's wallet balances, then a switch between a charges list and a top-ups
 * list, each shown through ListBody with its own retry and empty text. Wallets and charges come
 * from ChargesViewModel and top-ups from TransactionsViewModel. Each is collected with
 * collectAsStateWithLifecycle, so collection stops while the screen is below STARTED. The top
 * bar's recharge button only calls onRecharge, so navigation is left to the caller.
 */
package ir.brivera.app.ui.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.Charge
import ir.brivera.app.data.model.Transaction
import ir.brivera.app.data.model.Wallet
import ir.brivera.app.ui.common.ListBody
import ir.brivera.app.ui.company.SegmentedSwitch
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.ListRow
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** کیف پول: موجودی کیف‌ها، شارژها و تراکنش‌ها. */
@Composable
fun WalletScreen(
    bottomPadding: Dp,
    onRecharge: () -> Unit,
    chargesViewModel: ChargesViewModel = hiltViewModel(),
    transactionsViewModel: TransactionsViewModel = hiltViewModel(),
) {
    val wallets by chargesViewModel.wallets.collectAsStateWithLifecycle()
    val charges by chargesViewModel.state.collectAsStateWithLifecycle()
    val transactions by transactionsViewModel.state.collectAsStateWithLifecycle()
    // rememberSaveable keeps the chosen tab across configuration changes and process recreation.
    // An enum can be stored in the saved Bundle, so no custom saver is needed.
    var tab by rememberSaveable { mutableStateOf(WalletTab.Charges) }
    // Every resume refreshes the wallets and the charges; nothing to undo on pause.
    LifecycleResumeEffect(Unit) {
        chargesViewModel.onResumed()
        onPauseOrDispose {}
    }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        AppTopBar(
            stringResource(R.string.wallet_title),
            actions = {
                AppButton(
                    text = stringResource(R.string.wallet_tab_recharge),
                    onClick = onRecharge,
                    icon = AppIcons.Plus,
                    height = 40.dp,
                    corner = 12.dp,
                    textStyle = appText(13, FontWeight.SemiBold),
                    contentPadding = PaddingValues(horizontal = 14.dp),
                )
            },
        )
        // Balances and the tab switch stay above the list, so an empty or failed list can still
        // be switched.
        Column(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The balance card is left out while the wallet list is empty, so no empty card shows.
            if (wallets.isNotEmpty()) {
                AppCard {
                    // Each wallet gets one FactRow, with its balance formatted by AppFormat.toman.
                    wallets.forEach { FactRow(it.displayName, AppFormat.toman(it.balance)) }
                }
            }
            // Each tab is paired with its string label, in the order the WalletTab entries are
            // declared.
            SegmentedSwitch(
                options = WalletTab.entries.map { it to stringResource(it.label) },
                value = tab,
                onValueChange = { tab = it },
            )
        }
        // The caller's bottomPadding is added under the last row, so that row can scroll clear of
        // whatever covers the bottom. For example, 80dp of bottomPadding gives 96dp.
        val padding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp + bottomPadding)
        // Only the chosen tab's ListBody is composed; the other list is not built at all.
        when (tab) {
            // Rows are keyed by id, so each row keeps its identity when the list refreshes. A lazy
            // list throws when two items share a key, so ids must be unique within the list.
            WalletTab.Charges -> ListBody(
                state = charges,
                onRetry = chargesViewModel::refresh,
                emptyIcon = AppIcons.Lightning,
                emptyTitle = stringResource(R.string.wallet_charges_empty),
                errorTitle = stringResource(R.string.wallet_error_title),
                contentPadding = padding,
            ) { list ->
                items(list.size, key = { list[it].id }) { index -> ChargeRow(list[index]) }
            }
            WalletTab.TopUps -> ListBody(
                state = transactions,
                onRetry = transactionsViewModel::refresh,
                emptyIcon = AppIcons.Receipt,
                emptyTitle = stringResource(R.string.wallet_transactions_empty),
                errorTitle = stringResource(R.string.wallet_error_title),
                contentPadding = padding,
            ) { list ->
                items(list.size, key = { list[it].id }) { index -> TransactionRow(list[index]) }
            }
        }
    }
}

/**
 * The title uses the first non-blank value among the charge type's name and the description. If
 * both are missing or blank, it falls back to the wallet's default name. For example, a blank type
 * name with the description "x" gives "x". The subtitle always holds the date and the balance
 * after the charge.
 */
@Composable
private fun ChargeRow(charge: Charge) {
    AppCard(contentPadding = PaddingValues(0.dp)) {
        ListRow(
            title = charge.type?.name?.takeIf { it.isNotBlank() }
                ?: charge.description?.takeIf { it.isNotBlank() }
                ?: Wallet.defaultName(charge.walletId),
            subtitle = listOf(
                AppFormat.dateTime(charge.createdAt),
                stringResource(R.string.wallet_balance_after, AppFormat.amount(charge.currentCredit)),
            ).joinToString(" · "),
            icon = AppIcons.Lightning,
            trailing = { Amount(charge.price) },
        )
    }
}

/**
 * listOfNotNull drops a missing or blank card number or reference, so a top-up with only a date
 * shows just the date, with no stray separator. Only the card's last four digits are shown, in
 * Persian digits.
 */
@Composable
private fun TransactionRow(transaction: Transaction) {
    AppCard(contentPadding = PaddingValues(0.dp)) {
        ListRow(
            title = transaction.chargePackage?.name?.takeIf { it.isNotBlank() }
                ?: stringResource(R.string.wallet_package_unknown),
            subtitle = listOfNotNull(
                AppFormat.dateTime(transaction.createdAt),
                transaction.cardNumber?.takeIf { it.isNotBlank() }
                    ?.let { stringResource(R.string.wallet_card, it.takeLast(4).toPersianDigits()) },
                transaction.reference?.takeIf { it.isNotBlank() }
                    ?.let { stringResource(R.string.wallet_reference, it.toPersianDigits()) },
            ).joinToString(" · "),
            icon = AppIcons.Card,
            trailing = { Amount(transaction.amount) },
        )
    }
}

@Composable
private fun Amount(toman: Long) {
    // Charges and top-ups both format their amount with AppFormat.signed.
    Text(AppFormat.signed(toman), style = appText(15, FontWeight.Bold), color = AppColors.ink)
}
