/*
 * Draws the company's credit screen from CompanyCreditViewModel's state. The paged list shows the
 * credit-request history as its items. Once the overview in state.extra has loaded, a header above
 * them adds the balance, any held credit, a pending notice and the credit periods with their
 * invoice buttons. Messages from the view model appear one by one in a snackbar, and every resume
 * calls onResumed. Opening a request sets requesting, which shows RequestDialog; the view model's
 * saving flag locks that dialog while a submission runs.
 */
package ir.brivera.app.ui.company

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.CreditOverview
import ir.brivera.app.data.model.CreditPeriod
import ir.brivera.app.data.model.CreditRequest
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppNoteInput
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.GroupedDigitsTransformation
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.reseller.FieldLabel
import ir.brivera.app.ui.reseller.PanelDialog
import ir.brivera.app.ui.reseller.PanelScreen
import ir.brivera.app.ui.reseller.digitsOf
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * The company's credit: balance and held credit, the credit periods with their invoices, and the
 * paged history of credit requests, with a dialog to file a new request.
 */
@Composable
fun CompanyCreditScreen(
    onBack: () -> Unit,
    onGroupCharge: () -> Unit,
    onInvoice: (Long) -> Unit,
    viewModel: CompanyCreditViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val requesting by viewModel.requesting.collectAsStateWithLifecycle()
    val saving by viewModel.saving.collectAsStateWithLifecycle()
    // remember keeps one snackbar host across recompositions, so messages queue on the same host.
    val snackbar = remember { SnackbarHostState() }
    val resources = LocalResources.current
    // Keyed on Unit, the collection starts once and lasts while the screen is composed.
    // showSnackbar suspends until the snackbar is dismissed or times out, so the next message
    // waits for the current one. Each message is resolved to text with the current resources.
    LaunchedEffect(Unit) { viewModel.messages.collect { snackbar.showSnackbar(it.resolve(resources)) } }
    // onResumed runs on every ON_RESUME, so it also runs when the user comes back from another
    // screen such as an invoice. The empty onPauseOrDispose means nothing is undone on pause.
    LifecycleResumeEffect(Unit) {
        viewModel.onResumed()
        onPauseOrDispose { }
    }
    // Stays null until the overview has loaded; the header and the request dialog both depend on
    // it.
    val overview = state.extra

    PanelScreen(
        title = stringResource(R.string.cp_credit),
        onBack = onBack,
        subtitle = stringResource(R.string.cp_credit_hint),
        snackbarHost = snackbar,
    ) {
        // The list handles refresh, paging and its own empty and error states. Header items come
        // before the request rows, and each request row is keyed by its id.
        PagedListBody(
            state = state,
            onRefresh = { viewModel.refresh() },
            onLoadMore = viewModel::loadMore,
            emptyIcon = AppIcons.Bank,
            emptyTitle = stringResource(R.string.cp_credit_requests_empty),
            errorTitle = stringResource(R.string.cp_error_title),
            emptyMessage = stringResource(R.string.cp_credit_requests_empty_hint),
            header = {
                if (overview != null) {
                    item {
                        // The buttons in the trailing lambda share the hero's row, each taking
                        // half through weight(1f).
                        WalletHero(
                            label = stringResource(R.string.cp_credit_yours),
                            balance = overview.balance,
                            icon = AppIcons.Clock,
                            caption = stringResource(R.string.cp_credit_resets_hint),
                        ) {
                            HeroButton(
                                text = stringResource(R.string.cp_credit_request),
                                icon = AppIcons.Plus,
                                onClick = viewModel::openRequest,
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
                    // Held credit is shown only when some is held.
                    if (overview.held > 0) {
                        item {
                            AppCard { FactRow(stringResource(R.string.cp_credit_held), AppFormat.toman(overview.held)) }
                        }
                    }
                    // The pending notice shows only when the overview reports pending.
                    if (overview.pending) {
                        item { Notice(stringResource(R.string.cp_credit_pending), icon = AppIcons.Clock, tone = PillTone.Warn) }
                    }
                    if (overview.periods.isNotEmpty()) {
                        item { SectionLabel(stringResource(R.string.cp_credit_periods)) }
                        // Period keys are strings with a "period-" prefix, which keeps them apart
                        // from the request rows' id keys in the same lazy list.
                        items(overview.periods.size, key = { "period-${overview.periods[it].id}" }) { index ->
                            PeriodCard(overview.periods[index], onInvoice)
                        }
                    }
                    // The requests label is part of the header, so it appears only once the
                    // overview is loaded.
                    item { SectionLabel(stringResource(R.string.cp_credit_requests)) }
                }
            },
        ) { requests ->
            items(requests.size, key = { requests[it].id }) { index -> RequestRow(requests[index]) }
        }
    }

    // The dialog needs the loaded overview for the amount bounds.
    if (requesting && overview != null) {
        // On confirm the dialog passes the parsed amount and the trimmed note to
        // viewModel.request. Dismissing it calls closeRequest.
        RequestDialog(overview, saving, viewModel::closeRequest, viewModel::request)
    }
}

@Composable
private fun PeriodCard(period: CreditPeriod, onInvoice: (Long) -> Unit) {
    AppCard {
        // A period with no label shows a dash in its place.
        Text(period.period?.toPersianDigits() ?: "—", style = appText(15, FontWeight.SemiBold), color = AppColors.ink)
        FactRow(stringResource(R.string.cp_period_granted), AppFormat.toman(period.granted))
        FactRow(stringResource(R.string.cp_period_consumed), AppFormat.toman(period.consumed))
        FactRow(stringResource(R.string.cp_period_remaining), AppFormat.toman(period.remaining))
        FactRow(stringResource(R.string.cp_period_orders), AppFormat.count(period.orders))
        // A period without an invoice id has nothing to open.
        if (period.invoiceId > 0) {
            AppButton(
                text = stringResource(R.string.cp_period_invoice, period.invoiceId.toString().toPersianDigits()),
                onClick = { onInvoice(period.invoiceId) },
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Outlined,
                icon = AppIcons.Document,
                height = 44.dp,
            )
        }
    }
}

@Composable
private fun RequestRow(request: CreditRequest) {
    AppCard {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                AppFormat.toman(request.amount),
                modifier = Modifier.weight(1f),
                style = appText(15, FontWeight.Bold),
                color = AppColors.ink,
            )
            // The pill receives both the raw status and the server's label for it.
            StatusPill(request.status, request.statusLabel)
        }
        FactRow(stringResource(R.string.cp_request_n), request.id.toString().toPersianDigits())
        FactRow(stringResource(R.string.cp_filed_at), AppFormat.dateTime(request.createdAt))
        // A missing or blank description or decision note leaves out its row entirely.
        request.description?.takeIf { it.isNotBlank() }?.let { FactRow(stringResource(R.string.cp_description), it) }
        request.decisionNote?.takeIf { it.isNotBlank() }?.let { FactRow(stringResource(R.string.cp_decision_note), it) }
    }
}

/** The credit request form: an amount within the overview's bounds and an optional note. */
@Composable
private fun RequestDialog(
    overview: CreditOverview,
    saving: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (Long, String) -> Unit,
) {
    // rememberSaveable keeps both inputs across configuration changes. The dialog leaves
    // composition when closed, so reopening it starts with empty fields.
    var amount by rememberSaveable { mutableStateOf("") }
    var note by rememberSaveable { mutableStateOf("") }
    // An empty or unparsable field counts as 0.
    val value = amount.toLongOrNull() ?: 0
    // Both bounds are inclusive. With minAmount 100000 and maxAmount 5000000, typing 50000 keeps
    // confirm disabled and typing 250000 enables it. While saving, busy is passed and the inputs
    // below are disabled.
    PanelDialog(
        title = stringResource(R.string.cp_credit_request_title),
        confirmText = stringResource(R.string.cp_submit_request),
        onConfirm = { onSubmit(value, note.trim()) },
        onDismiss = onDismiss,
        busy = saving,
        confirmEnabled = value in overview.minAmount..overview.maxAmount,
    ) {
        Text(stringResource(R.string.cp_credit_request_hint), style = appText(14), color = AppColors.body)
        // The state holds plain digits, passed through digitsOf(it, 10). The grouping
        // transformation changes only what is drawn, so toLongOrNull still reads the raw digits.
        AppTextField(
            value = amount,
            onValueChange = { amount = digitsOf(it, 10) },
            label = stringResource(R.string.cp_amount),
            enabled = !saving,
            visualTransformation = GroupedDigitsTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        FactRow(
            stringResource(R.string.cp_credit_amount_range),
            AppFormat.amount(overview.minAmount) + " – " + AppFormat.toman(overview.maxAmount),
        )
        FieldLabel(stringResource(R.string.cp_credit_note))
        // The note is capped at 2000 characters by the input, and trimmed only when it is
        // submitted.
        AppNoteInput(value = note, onValueChange = { note = it }, maxLength = 2000, enabled = !saving)
    }
}
