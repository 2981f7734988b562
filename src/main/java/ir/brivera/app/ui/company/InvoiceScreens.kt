/*
 * Two screens for company invoices, plus the PaidPill they share. InvoicesScreen pages through
 * invoices with PagedListBody; each row shows the id-based title, creation time, final price and
 * paid state, and passes the invoice id to onInvoice when tapped. InvoiceDetailScreen reads one
 * invoice from its view model and shows a spinner, an error with retry, or a scrolling summary, a
 * card of line items and the print and pay buttons. One-shot InvoiceEvents from the view model are
 * collected in a LaunchedEffect and handled by InvoiceEventCollector, using the screen's context
 * and snackbar.
 */
package ir.brivera.app.ui.company

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.Invoice
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.LoadingState
import ir.brivera.app.ui.components.MessageState
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.reseller.PanelRow
import ir.brivera.app.ui.reseller.PanelScreen
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** The company's invoices, paged; a row opens the invoice. */
@Composable
fun InvoicesScreen(
    onBack: () -> Unit,
    onInvoice: (Long) -> Unit,
    viewModel: InvoicesViewModel = hiltViewModel(),
) {
    // Collected only while the screen is at least STARTED, so page loads land only while it is
    // visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    PanelScreen(
        title = stringResource(R.string.cp_invoices),
        onBack = onBack,
        subtitle = stringResource(R.string.cp_invoices_subtitle),
    ) {
        PagedListBody(
            state = state,
            onRefresh = { viewModel.refresh() },
            onLoadMore = viewModel::loadMore,
            emptyIcon = AppIcons.Document,
            emptyTitle = stringResource(R.string.cp_invoices_empty),
            errorTitle = stringResource(R.string.cp_error_title),
        ) { invoices ->
            items(invoices.size, key = { invoices[it].id }) { index ->
                val invoice = invoices[index]
                // The title puts the invoice id, converted with toPersianDigits, into the
                // cp_period_invoice string. For id 42, "42" is converted first and then formatted.
                // The amount slot receives finalPrice, the total after discount and VAT, not
                // totalPrice.
                PanelRow(
                    icon = AppIcons.Document,
                    title = stringResource(R.string.cp_period_invoice, invoice.id.toString().toPersianDigits()),
                    facts = AppFormat.dateTime(invoice.createdAt),
                    amount = invoice.finalPrice,
                    onClick = { onInvoice(invoice.id) },
                ) {
                    // The trailing slot of the row holds the paid state.
                    PaidPill(invoice)
                }
            }
        }
    }
}

/** Payment status of an invoice: paid or not. */
@Composable
private fun PaidPill(invoice: Invoice) {
    // Only the paid flag picks the pill. Paid gets the Pass tone and a check icon; unpaid gets
    // Neutral and no icon. Both use the 24dp height and size-11 text that StatusPill also uses.
    if (invoice.paid) {
        AppPill(stringResource(R.string.cp_paid), PillTone.Pass, icon = AppIcons.Check, height = 24.dp, fontSize = 11)
    } else {
        AppPill(stringResource(R.string.cp_unpaid), PillTone.Neutral, height = 24.dp, fontSize = 11)
    }
}

/** One invoice: its totals, buyer and rows, with print and, while unpaid, online payment. */
@Composable
fun InvoiceDetailScreen(
    onBack: () -> Unit,
    viewModel: InvoiceDetailViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Remembered so the same snackbar host survives recomposition and a message already showing is
    // not lost.
    val snackbar = remember { SnackbarHostState() }
    // Resolved here because stringResource cannot be called from the collecting coroutine.
    val noBrowser = stringResource(R.string.recharge_no_browser)
    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves; recomposition does not restart it. The collector keeps the
    // context, snackbar and noBrowser text from that first composition.
    LaunchedEffect(Unit) { viewModel.events.collect(InvoiceEventCollector(context, snackbar, noBrowser)) }

    // The title comes from viewModel.id, not from the loaded detail, so the header shows the
    // number even while loading or after a failure.
    PanelScreen(
        title = stringResource(R.string.cp_period_invoice, viewModel.id.toString().toPersianDigits()),
        onBack = onBack,
        snackbarHost = snackbar,
    ) {
        // Copied into a local so Kotlin can smart-cast it to non-null in the else branch; a
        // property read through another object cannot be smart-cast.
        val detail = state.detail
        // The order of cases matters. While loading is true the spinner replaces everything, even
        // a detail already loaded. After that, a null detail means the load failed, and the error
        // message itself may be null.
        when {
            state.loading -> LoadingState()
            detail == null -> MessageState(
                icon = AppIcons.Alert,
                title = stringResource(R.string.cp_error_title),
                message = state.error?.message,
                tint = AppColors.fail,
                tintSoft = AppColors.failSoft,
            ) {
                // Retry calls load again, which feeds the same loading and detail fields checked
                // above.
                AppButton(
                    text = stringResource(R.string.action_retry),
                    onClick = viewModel::load,
                    style = AppButtonStyle.Outlined,
                    height = 48.dp,
                )
            }
            else -> Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                val invoice = detail.invoice
                AppCard {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.cp_invoice_summary),
                            modifier = Modifier.weight(1f),
                            color = AppColors.ink,
                            style = appText(16, FontWeight.Bold),
                        )
                        PaidPill(invoice)
                    }
                    FactRow(stringResource(R.string.cp_invoice_n), invoice.id.toString().toPersianDigits())
                    FactRow(stringResource(R.string.cp_invoice_date), AppFormat.dateTime(invoice.createdAt))
                    // The buyer row appears only when both the buyer and its name are present.
                    detail.buyer?.name?.let { FactRow(stringResource(R.string.cp_invoice_buyer), it) }
                    FactRow(stringResource(R.string.cp_invoice_total), AppFormat.toman(invoice.totalPrice))
                    // Only a positive discount gets a row.
                    if (invoice.discountPrice > 0L) {
                        FactRow(stringResource(R.string.cp_invoice_discount), AppFormat.toman(invoice.discountPrice))
                    }
                    // VAT and the final amount are always listed, even when zero, unlike the
                    // discount.
                    FactRow(stringResource(R.string.cp_invoice_vat_label), AppFormat.toman(invoice.vatPrice))
                    FactRow(stringResource(R.string.cp_invoice_final), AppFormat.toman(invoice.finalPrice))
                }
                // The line-item card is skipped entirely when the invoice has no rows.
                if (detail.rows.isNotEmpty()) {
                    // The card adds only vertical padding. The heading and each row add their own
                    // 18dp sides, so the dividers' 18dp inset lines up with the text.
                    AppCard(contentPadding = PaddingValues(top = 16.dp, bottom = 6.dp)) {
                        Text(
                            text = stringResource(R.string.cp_invoice_rows),
                            modifier = Modifier.padding(horizontal = 18.dp).padding(bottom = 6.dp),
                            color = AppColors.ink,
                            style = appText(16, FontWeight.Bold),
                        )
                        // A divider goes only before the second and later rows, so none sits above
                        // the first row or below the last.
                        detail.rows.forEachIndexed { index, row ->
                            if (index > 0) RowDivider(inset = 18.dp)
                            Column(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                Text(row.description ?: "—", color = AppColors.ink, style = appText(14, FontWeight.SemiBold))
                                Row {
                                    // Quantity, fee and VAT are joined with facts into one muted
                                    // line that takes the remaining width, leaving the row's final
                                    // price at the end. For a row with qty 2, this gives "qty ·
                                    // fee · vat" as three formatted parts.
                                    Text(
                                        text = facts(
                                            stringResource(R.string.cp_invoice_qty, AppFormat.count(row.qty)),
                                            stringResource(R.string.cp_invoice_fee, AppFormat.amount(row.fee)),
                                            stringResource(R.string.cp_invoice_vat, AppFormat.amount(row.vatPrice)),
                                        ),
                                        modifier = Modifier.weight(1f),
                                        color = AppColors.muted,
                                        style = appText(12),
                                    )
                                    Text(AppFormat.toman(row.finalPrice), color = AppColors.ink, style = appText(13, FontWeight.Bold))
                                }
                            }
                        }
                    }
                }
                // Printing goes through the web panel; the button waits while the link resolves.
                if (invoice.printUrl != null) {
                    AppButton(
                        text = stringResource(R.string.cp_view_print),
                        onClick = viewModel::openPrint,
                        modifier = Modifier.fillMaxWidth(),
                        style = AppButtonStyle.Outlined,
                        icon = AppIcons.Document,
                        loading = state.opening,
                    )
                }
                // All three conditions are needed: not paid, flagged payable and a pay URL
                // present. A paid invoice never shows the button, even when payable is true.
                if (!invoice.paid && invoice.payable && invoice.payUrl != null) {
                    AppButton(
                        text = stringResource(R.string.cp_pay_online),
                        onClick = viewModel::openPayment,
                        modifier = Modifier.fillMaxWidth(),
                        icon = AppIcons.Bank,
                    )
                }
            }
        }
    }
}
