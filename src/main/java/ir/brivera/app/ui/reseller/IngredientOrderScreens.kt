/*
 * Three Compose screens for an account's ingredient invoices: a paged list, one invoice's detail,
 * and a form for placing a new order, plus small private pieces they share. Each screen reads its
 * view model's state flow with lifecycle-aware collection and leaves via callbacks: the list
 * passes an invoice id or asks for a new order, and the form passes the id that its view model
 * emits on `created`. The list and detail screens ask their view models to reload on every resume,
 * so coming back to them fetches fresh data. The form keeps the loaded options (`state`) apart
 * from the user's choices (`draft`), sends each choice back through view model calls, and works
 * out the displayed totals locally from both. `PaidPill` is shared by the list and the detail, and
 * `DebtRow` by the detail and the form.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersian
import ir.brivera.app.data.model.City
import ir.brivera.app.data.model.IngredientInvoice
import ir.brivera.app.data.model.OrderTotal
import ir.brivera.app.data.model.ResellerDebt
import ir.brivera.app.ui.company.PagedListBody
import ir.brivera.app.ui.company.facts
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppIconButton
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * Account panel — ingredient orders. Three screens: the paged list of invoices, one invoice's
 * detail, and the new order form.
 */

/** The account's ingredient invoices, paged. */
@Composable
fun IngredientInvoicesScreen(
    onBack: () -> Unit,
    onInvoice: (Long) -> Unit,
    onNew: () -> Unit,
    viewModel: IngredientInvoicesViewModel = hiltViewModel(),
) {
    // Collection pauses while the screen is below the started state, so no list updates arrive in
    // the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // With a `Unit` key this runs on the first resume and on every later one, so `invalidate` is
    // called on entry and again on return from the detail or new-order screen. Nothing needs
    // undoing on pause, hence the empty `onPauseOrDispose`.
    LifecycleResumeEffect(Unit) {
        viewModel.invalidate()
        onPauseOrDispose { }
    }

    // `PagedListBody` gets the view model's `refresh` and `loadMore` and renders the empty and
    // error titles. Rows below are keyed by `invoice.id`, so ids must be unique within the loaded
    // list, because Compose lazy lists reject duplicate keys.
    PanelScreen(title = stringResource(R.string.rs_invoices), onBack = onBack) {
        PagedListBody(
            state = state,
            onRefresh = viewModel::refresh,
            onLoadMore = viewModel::loadMore,
            emptyIcon = AppIcons.Inbox,
            emptyTitle = stringResource(R.string.rs_invoices_empty),
            errorTitle = stringResource(R.string.cp_error_title),
            header = {
                item {
                    // The new-order button is a header item, so it sits above the first invoice
                    // row and scrolls with the list.
                    AppButton(
                        text = stringResource(R.string.rs_invoice_new),
                        onClick = onNew,
                        modifier = Modifier.fillMaxWidth(),
                        icon = AppIcons.Plus,
                    )
                }
            },
        ) { invoices ->
            items(invoices.size, key = { invoices[it].id }) { index ->
                val invoice = invoices[index]
                // The id goes through `AppFormat.ltr` before it is placed in the localized title.
                // The facts line joins creation time and status, and the amount shown is
                // `finalPrice`, the same value the detail screen highlights.
                PanelRow(
                    icon = AppIcons.Inbox,
                    title = stringResource(R.string.rs_invoice_n, AppFormat.ltr(invoice.id.toString())),
                    facts = facts(AppFormat.dateTime(invoice.createdAt), invoice.status),
                    amount = invoice.finalPrice,
                    onClick = { onInvoice(invoice.id) },
                ) {
                    PaidPill(invoice)
                }
            }
        }
    }
}

/** Payment status pill of an invoice: paid, waiting for payment, or unpaid. */
@Composable
private fun PaidPill(invoice: IngredientInvoice) {
    // The order of checks matters: `paid` wins over `payable`. An invoice with paid=true,
    // payable=true shows the paid pill. One with paid=false, payable=true shows "waiting", and one
    // with both false shows "unpaid".
    if (invoice.paid) {
        // All three branches use the same 24dp height and 11 font size, so a row's trailing pill
        // keeps one size whatever the status.
        AppPill(
            text = stringResource(R.string.cp_paid),
            tone = PillTone.Pass,
            icon = AppIcons.Check,
            height = 24.dp,
            fontSize = 11,
        )
    } else if (invoice.payable) {
        AppPill(
            text = stringResource(R.string.rs_invoice_waiting),
            tone = PillTone.Warn,
            height = 24.dp,
            fontSize = 11,
        )
    } else {
        AppPill(
            text = stringResource(R.string.cp_unpaid),
            tone = PillTone.Neutral,
            height = 24.dp,
            fontSize = 11,
        )
    }
}

/** One ingredient invoice — totals, delivery, rows, and either the payment or the pay action. */
@Composable
fun IngredientInvoiceScreen(
    onBack: () -> Unit,
    viewModel: IngredientInvoiceViewModel = hiltViewModel(),
) {
    // `state` feeds `LoadBody`. `opening` is a separate flow that only drives the pay button's
    // loading spinner.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val opening by viewModel.opening.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The host built from `viewModel.notes` goes both to `PanelScreen` and to the URL collector,
    // so messages from either appear in one snackbar.
    val snackbar = rememberNotes(viewModel.notes)
    // Resolved here because `stringResource` is composable and cannot be called inside the
    // collector, which runs outside composition.
    val noBrowser = stringResource(R.string.recharge_no_browser)

    // Keyed on `Unit`, so `open` is collected for as long as this screen is composed. Each emitted
    // value goes to `IngredientInvoiceUrlCollector` together with the context, the snackbar and
    // the no-browser message.
    LaunchedEffect(Unit) {
        viewModel.open.collect(IngredientInvoiceUrlCollector(context, snackbar, noBrowser))
    }
    // Also runs when the app comes back to the foreground, so the invoice is fetched again after
    // the user returns from outside the app.
    LifecycleResumeEffect(Unit) {
        viewModel.reload()
        onPauseOrDispose { }
    }

    // The title uses `viewModel.id`, not the loaded invoice, so it shows before the detail arrives
    // and while loading fails.
    PanelScreen(
        title = stringResource(R.string.rs_invoice_n, AppFormat.ltr(viewModel.id.toString())),
        onBack = onBack,
        snackbarHost = snackbar,
    ) {
        // The content lambda runs only with a loaded `detail`. Reload and refresh are handed to
        // `LoadBody` for its own controls.
        LoadBody(state, viewModel::reload, viewModel::refresh) { detail ->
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
                FactRow(
                    title = stringResource(R.string.cp_invoice_date),
                    value = AppFormat.dateTime(invoice.createdAt),
                )
                // When status is null the row is left out rather than shown empty.
                invoice.status?.let {
                    FactRow(title = stringResource(R.string.rs_invoice_status), value = it)
                }
                FactRow(
                    title = stringResource(R.string.cp_invoice_total),
                    value = AppFormat.toman(invoice.totalPrice),
                )
                // Only a positive discount is listed: 0 hides the row, and 15000 shows it.
                if (invoice.discountPrice > 0L) {
                    FactRow(
                        title = stringResource(R.string.cp_invoice_discount),
                        value = AppFormat.toman(invoice.discountPrice),
                    )
                }
                FactRow(
                    title = stringResource(R.string.cp_invoice_vat_label),
                    value = AppFormat.toman(invoice.vatPrice),
                )
                FactRow(
                    title = stringResource(R.string.rs_invoice_delivery_price),
                    value = AppFormat.toman(invoice.deliveryPrice),
                )
                // Debt and credit lines sit between the delivery price and the final amount,
                // mirroring the order of the new-order totals card.
                detail.debts.forEach { DebtRow(it) }
                FactRow(
                    title = stringResource(R.string.cp_invoice_final),
                    value = AppFormat.toman(invoice.finalPrice),
                    valueColor = AppColors.accent,
                )
            }
            AppCard {
                // A null delivery type is shown as an em dash.
                FactRow(
                    title = stringResource(R.string.rs_invoice_delivery),
                    value = invoice.deliveryType ?: "\u2014",
                )
                FactRow(
                    title = stringResource(R.string.rs_invoice_delivery_at),
                    value = AppFormat.date(invoice.deliveryAt),
                )
            }
            AppCard(contentPadding = PaddingValues(top = 16.dp, bottom = 6.dp)) {
                Text(
                    text = stringResource(R.string.cp_invoice_rows),
                    modifier = Modifier.padding(horizontal = 18.dp).padding(bottom = 6.dp),
                    color = AppColors.ink,
                    style = appText(16, FontWeight.Bold),
                )
                // A divider is drawn only before rows after the first, so n rows get n-1 dividers.
                detail.rows.forEachIndexed { index, row ->
                    if (index > 0) RowDivider(inset = 18.dp)
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        Text(
                            text = row.description ?: "\u2014",
                            color = AppColors.ink,
                            style = appText(14, FontWeight.SemiBold),
                        )
                        Row {
                            // Quantity, fee and VAT are joined into one muted line, and the row's
                            // final price sits at the end.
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
                            Text(
                                text = AppFormat.toman(row.finalPrice),
                                color = AppColors.ink,
                                style = appText(13, FontWeight.Bold),
                            )
                        }
                    }
                }
            }
            // Copied into a local so the null check below covers every later use.
            val payment = detail.payment
            // The branches are exclusive. A recorded payment shows its details. Otherwise a
            // payable invoice shows the pay button. Otherwise a non-blank refusal shows a warning.
            // If none applies, nothing is drawn.
            if (payment != null) {
                AppCard {
                    FactRow(
                        title = stringResource(R.string.rs_invoice_paid_at),
                        value = AppFormat.dateTime(payment.paidAt),
                    )
                    // A blank reference is treated as missing, and the row is omitted.
                    payment.reference?.takeUnless { it.isBlank() }?.let {
                        FactRow(
                            title = stringResource(R.string.rs_invoice_reference),
                            value = it,
                            ltr = true,
                        )
                    }
                }
            } else if (invoice.payable) {
                // `pay` starts the online payment. `opening` spins the button until the view model
                // clears it, and the link itself arrives through `open`.
                AppButton(
                    text = stringResource(R.string.cp_pay_online),
                    onClick = viewModel::pay,
                    modifier = Modifier.fillMaxWidth(),
                    loading = opening,
                    icon = AppIcons.Bank,
                )
                // The deadline line appears only when the invoice has one.
                invoice.deadline?.let {
                    Text(
                        text = stringResource(R.string.rs_invoice_deadline, AppFormat.dateTime(it)),
                        color = AppColors.muted,
                        style = appText(12),
                    )
                }
            } else if (!invoice.refusal.isNullOrBlank()) {
                // Reached only when there is no payment and the invoice is not payable.
                Notice(invoice.refusal, icon = AppIcons.Info, tone = PillTone.Warn)
            }
        }
    }
}

/** A debt or credit line: who it is with, and the signed amount. */
@Composable
private fun DebtRow(debt: ResellerDebt) {
    // `debtor` picks the "owed" or the "credit" template. A null name is passed as an empty
    // string. The value is the signed amount formatted by `AppFormat.signed` with the currency
    // label appended.
    FactRow(
        title = stringResource(
            if (debt.debtor) R.string.rs_debt_owed else R.string.rs_debt_credit,
            debt.name ?: "",
        ),
        value = AppFormat.signed(debt.signed) + " " + stringResource(R.string.currency),
    )
}

/** New ingredient order: delivery, date and city, pack counts per item, totals, and submit. */
@Composable
fun NewIngredientOrderScreen(
    onBack: () -> Unit,
    onCreated: (Long) -> Unit,
    viewModel: NewOrderViewModel = hiltViewModel(),
) {
    // `state` carries the loaded form and `busy`, while `draft` carries the user's selections. The
    // two are collected separately, so picking an option does not reload the form.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val draft by viewModel.draft.collectAsStateWithLifecycle()
    val snackbar = rememberNotes(viewModel.notes)
    // Saveable, so an open city dialog stays open across configuration changes.
    var pickingCity by rememberSaveable { mutableStateOf(false) }

    // Every id emitted on `created` is handed to `onCreated` while the screen is composed.
    LaunchedEffect(Unit) { viewModel.created.collect(onCreated) }

    PanelScreen(
        title = stringResource(R.string.rs_invoice_new),
        onBack = onBack,
        snackbarHost = snackbar,
    ) {
        LoadBody(state, viewModel::reload, viewModel::refresh) { form ->
            AppCard(contentPadding = PaddingValues(vertical = 12.dp)) {
                PickerLabel(stringResource(R.string.rs_invoice_delivery))
                // A delivery type is selected when its id equals `draft.deliveryTypeId`. A price
                // above zero is shown in toman, while 0 or a negative price shows the "free"
                // label.
                form.deliveryTypes.forEach { type ->
                    PickRow(
                        title = type.name ?: "\u2014",
                        trailing = if (type.price > 0L) {
                            AppFormat.toman(type.price)
                        } else {
                            stringResource(R.string.rs_free)
                        },
                        selected = draft.deliveryTypeId == type.id,
                        onClick = { viewModel.pickDelivery(type.id) },
                    )
                }
                RowDivider(inset = 18.dp)
                PickerLabel(stringResource(R.string.rs_invoice_delivery_at))
                // With no dates, this message shows and the loop below draws nothing.
                if (form.dates.isEmpty()) {
                    Text(
                        text = stringResource(R.string.rs_no_dates),
                        modifier = Modifier.padding(horizontal = 18.dp, vertical = 8.dp),
                        color = AppColors.muted,
                        style = appText(13),
                    )
                }
                // A date whose `date` value is null is still listed, but tapping it does nothing.
                form.dates.forEach { date ->
                    PickRow(
                        title = date.text ?: "\u2014",
                        selected = draft.date == date.date,
                        onClick = { date.date?.let { viewModel.pickDate(it) } },
                    )
                }
                RowDivider(inset = 18.dp)
                // The city row is never drawn as selected. It shows the chosen city's name, or the
                // default label when `draft.city` is null, and the chevron marks it as opening the
                // dialog.
                PickRow(
                    title = stringResource(R.string.rs_invoice_city),
                    selected = false,
                    trailing = draft.city?.name ?: stringResource(R.string.rs_city_default),
                    onClick = { pickingCity = true },
                    chevron = true,
                )
            }
            AppCard(contentPadding = PaddingValues(top = 16.dp, bottom = 6.dp)) {
                Text(
                    text = stringResource(R.string.rs_order_items_title),
                    modifier = Modifier.padding(horizontal = 18.dp).padding(bottom = 6.dp),
                    color = AppColors.ink,
                    style = appText(16, FontWeight.Bold),
                )
                form.items.forEachIndexed { index, item ->
                    if (index > 0) RowDivider(inset = 18.dp)
                    // Items missing from `draft.packs` count as 0 packs.
                    val packs = draft.packs[item.ingredientId] ?: 0L
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(3.dp),
                        ) {
                            Text(
                                text = item.name ?: "\u2014",
                                color = AppColors.ink,
                                style = appText(14, FontWeight.SemiBold),
                            )
                            // "Pack of" appears only for a pack size above 1, and "+VAT" only for
                            // taxable items. In the other cases null is passed to `facts`.
                            Text(
                                text = facts(
                                    if (item.packSize > 1L) {
                                        stringResource(R.string.rs_pack_of, item.packSize.toPersian())
                                    } else {
                                        null
                                    },
                                    AppFormat.toman(item.price),
                                    if (item.taxable) stringResource(R.string.rs_plus_vat) else null,
                                ),
                                color = AppColors.muted,
                                style = appText(12),
                            )
                        }
                        // Disabled at 0, so this button never asks for a negative count. It is
                        // also disabled while a request is busy.
                        AppIconButton(
                            icon = AppIcons.Minus,
                            contentDescription = stringResource(R.string.rs_less),
                            onClick = { viewModel.setPacks(item, packs - 1L) },
                            size = 40.dp,
                            enabled = packs > 0L && !state.busy,
                        )
                        Text(
                            text = packs.toPersian(),
                            color = if (packs > 0L) AppColors.ink else AppColors.muted,
                            style = appText(16, FontWeight.Bold),
                        )
                        // This button has no upper limit here and is disabled only while busy.
                        AppIconButton(
                            icon = AppIcons.Plus,
                            contentDescription = stringResource(R.string.rs_more),
                            onClick = { viewModel.setPacks(item, packs + 1L) },
                            size = 40.dp,
                            enabled = !state.busy,
                        )
                    }
                }
            }
            // Recomputed on every recomposition from the form, the pack counts and the chosen
            // delivery type. These totals come from this calculation, not from the server.
            val total = OrderTotal.of(form, draft.packs, draft.deliveryTypeId)
            AppCard {
                FactRow(
                    title = stringResource(R.string.cp_invoice_total),
                    value = AppFormat.toman(total.goods),
                )
                FactRow(
                    title = stringResource(R.string.cp_invoice_vat_label),
                    value = AppFormat.toman(total.vat),
                )
                FactRow(
                    title = stringResource(R.string.rs_invoice_delivery_price),
                    value = AppFormat.toman(total.delivery),
                )
                form.debts.forEach { DebtRow(it) }
                FactRow(
                    title = stringResource(R.string.rs_order_payable),
                    value = AppFormat.toman(total.payable),
                    valueColor = AppColors.accent,
                )
            }
            // Enabled only when `draft.ready`, and it shows a spinner while `state.busy`.
            AppButton(
                text = stringResource(R.string.rs_order_submit),
                onClick = viewModel::submit,
                modifier = Modifier.fillMaxWidth(),
                enabled = draft.ready,
                loading = state.busy,
                icon = AppIcons.Check,
            )
            Text(
                text = stringResource(R.string.rs_order_submit_hint),
                color = AppColors.muted,
                style = appText(12),
            )
        }
    }

    // The dialog sits outside `LoadBody` and needs the loaded form for its cities. If the flag is
    // set while the data is null, the flag stays on and the dialog appears once the data arrives.
    val form = state.data
    if (pickingCity && form != null) {
        // Picking a city (or null for the default) updates the draft and closes the dialog.
        // Dismissing only closes it.
        CityDialog(
            cities = form.cities,
            onDismiss = { pickingCity = false },
            onPick = {
                viewModel.pickCity(it)
                pickingCity = false
            },
        )
    }
}

/**
 * Section heading inside the picker card, with the same 18dp side padding as the rows.
 */
@Composable
private fun PickerLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 6.dp),
        color = AppColors.ink,
        style = appText(14, FontWeight.Bold),
    )
}

/** A selectable row; ends with a chevron when it opens something, otherwise a check when selected. */
@Composable
private fun PickRow(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    trailing: String? = null,
    chevron: Boolean = false,
) {
    // The whole row is clickable, including an already selected row, so choosing the same option
    // again still calls `onClick`.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = if (selected) AppColors.accent else AppColors.ink,
            style = appText(14, if (selected) FontWeight.Bold else FontWeight.Medium),
        )
        if (trailing != null) {
            Text(text = trailing, color = AppColors.muted, style = appText(13))
        }
        // The chevron wins over the check, so a row with both flags set shows only the chevron.
        if (chevron) {
            Icon(
                imageVector = AppIcons.Forward,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = AppColors.muted,
            )
        } else if (selected) {
            Icon(
                imageVector = AppIcons.Check,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.accent,
            )
        }
    }
}

/**
 * Pick the delivery city, filtered locally by the search text. The dialog's second action
 * picks no city (null), i.e. the default.
 */
@Composable
private fun CityDialog(
    cities: List<City>,
    onDismiss: () -> Unit,
    onPick: (City?) -> Unit,
) {
    // Plain `remember`, so the search text starts empty each time the dialog opens.
    var query by remember { mutableStateOf("") }
    // Recomputed only when the query or the city list changes. A blank query shows every city.
    // Otherwise the trimmed query must be a case-sensitive substring of the name, so "  Rasht "
    // matches a city named "Rasht". Cities with a null name never match a non-blank query.
    val shown = remember(query, cities) {
        if (query.isBlank()) cities else cities.filter { (it.name ?: "").contains(query.trim()) }
    }

    // The confirm action picks null, meaning the default city, and `onDismiss` closes the dialog
    // without a choice.
    PanelDialog(
        title = stringResource(R.string.rs_invoice_city),
        confirmText = stringResource(R.string.rs_city_default),
        onConfirm = { onPick(null) },
        onDismiss = onDismiss,
    ) {
        AppTextField(
            value = query,
            onValueChange = { query = it },
            label = stringResource(R.string.rs_city_search),
            height = 50.dp,
            leading = { Icon(AppIcons.Search, contentDescription = null) },
        )
        // The list is capped at 300dp so the search field stays visible. It is keyed by city id,
        // so ids must be unique.
        LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 300.dp)) {
            // Each item gets the filtered list, the pick callback and its index, so it builds from
            // `shown`, not the full city list.
            items(shown.size, key = { shown[it].id }) { i -> CityItemContent(shown, onPick, i) }
        }
    }
}
