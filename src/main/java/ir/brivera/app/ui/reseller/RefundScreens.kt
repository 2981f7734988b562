/*
 * Shows a reseller's paged list of refund requests and a detail screen where a single request is
 * settled. RefundsScreen collects paged state from RefundsViewModel, invalidates it on each
 * resume, and hands the rows to PagedListBody; tapping a row passes the refund id up through
 * onRefund. RefundScreen collects RefundViewModel's state, seeds local form state from the loaded
 * refund, shows the request and the order behind it, and sends the chosen outcome, reference and
 * optional card to save. RefundPill maps the numeric outcome to a coloured pill on both screens.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.ui.company.PagedListBody
import ir.brivera.app.ui.company.SegmentedSwitch
import ir.brivera.app.ui.company.facts
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

// =====================================================================================
//  Refunds: the reseller's list of refund requests and the screen to settle one.
//
//  The outcome of a request is a number: 0 waiting, 1 done, 2 rejected.
// =====================================================================================

@Composable
fun RefundsScreen(
    onBack: () -> Unit,
    onRefund: (Long) -> Unit,
    viewModel: RefundsViewModel = hiltViewModel(),
) {
    // Collection runs only while the lifecycle is at least STARTED, so no updates are gathered
    // while the screen is stopped.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Invalidate the list every time the screen resumes.
    LifecycleResumeEffect(Unit) {
        // Keyed on Unit, the effect is registered once, but this block runs on every ON_RESUME,
        // including the first one, so the list is invalidated on first show and again on every
        // later resume.
        viewModel.invalidate()
        // LifecycleResumeEffect requires the block to end in onPauseOrDispose, and there is
        // nothing to undo on pause.
        onPauseOrDispose { }
    }

    PanelScreen(stringResource(R.string.rs_refunds), onBack) {
        PagedListBody(
            state = state,
            onRefresh = viewModel::refresh, onLoadMore = viewModel::loadMore,
            emptyIcon = AppIcons.Cash,
            emptyTitle = stringResource(R.string.rs_refunds_empty),
            errorTitle = stringResource(R.string.cp_error_title),
        ) { refunds ->
            items(refunds.size, key = { refunds[it].id }) { index ->
                val refund = refunds[index]

                // Rows are keyed by refund id. When user is null, the title falls back to an order
                // label whose id is wrapped by AppFormat.ltr.
                PanelRow(
                    AppIcons.Cash,
                    title = refund.user ?: stringResource(R.string.rs_order_n, AppFormat.ltr(refund.orderId.toString())),
                    facts = facts(refund.station, AppFormat.dateTime(refund.createdAt)),
                    amount = refund.price,
                    onClick = { onRefund(refund.id) },
                ) {
                    RefundPill(refund.isDone)
                }
            }
        }
    }
}

// 1 is done, 2 is rejected, anything else is still waiting.
@Composable
private fun RefundPill(isDone: Long) {
    when (isDone) {
        1L -> AppPill(stringResource(R.string.rs_refund_done), PillTone.Pass, height = 24.dp)
        2L -> AppPill(stringResource(R.string.rs_refund_rejected), PillTone.Fail, height = 24.dp)
        else -> AppPill(stringResource(R.string.rs_refund_waiting), PillTone.Warn, height = 24.dp)
    }
}

/**
 * Settles one refund request. The loaded record seeds a small form whose outcome, reference and
 * card are kept in saveable local state until save is pressed.
 */
@Composable
fun RefundScreen(
    onBack: () -> Unit,
    viewModel: RefundViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The notes flow from the view model is turned into the snackbar host that PanelScreen shows.
    val noteState = rememberNotes(viewModel.notes)

    // This is null until the first load finishes, which is why the remembered fields below read it
    // through safe calls.
    val refund = state.data

    // The form starts on what is already recorded.
    var done by rememberSaveable(refund?.isDone) { mutableStateOf(refund?.isDone ?: 0L) }
    // Each remember key is the loaded value, so a changed key resets the field. Before load,
    // refund is null, giving done 0 and an empty reference. When a record with isDone 2 arrives,
    // the key moves from null to 2 and done becomes 2. While the key stays the same, user edits
    // survive recomposition and configuration change.
    var reference by rememberSaveable(refund?.reference) { mutableStateOf(refund?.reference ?: "") }
    // The card is never seeded from the record. Keying it on id clears any pick when a different
    // refund loads.
    var card by rememberSaveable(refund?.id) { mutableStateOf<String?>(null) }

    PanelScreen(
        title = stringResource(R.string.rs_refund),
        onBack = onBack,
        subtitle = refund?.station,
        snackbarHost = noteState,
    ) {
        // LoadBody receives both load and refresh. The content lambda gets a non-null refund.
        LoadBody(state, viewModel::load, viewModel::refresh) { refund ->
            // ----- The request and the sale behind it. ------------------------------------
            AppCard {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        refund.user ?: "—",
                        Modifier.weight(1f),
                        color = AppColors.ink,
                        style = appText(16, FontWeight.Bold),
                    )
                    RefundPill(refund.isDone)
                }

                // A blank mobile is hidden. Otherwise its digits are converted to Persian and the
                // value is wrapped left-to-right.
                refund.mobile?.takeIf { it.isNotBlank() }?.let {
                    FactRow(stringResource(R.string.rs_refund_mobile), AppFormat.ltr(it.toPersianDigits()))
                }
                FactRow(
                    stringResource(R.string.rs_refund_amount),
                    AppFormat.toman(refund.price),
                    valueColor = AppColors.accent,
                )
                FactRow(stringResource(R.string.rs_refund_asked_at), AppFormat.dateTime(refund.createdAt))
                refund.note?.takeIf { it.isNotBlank() }?.let {
                    FactRow(stringResource(R.string.rs_refund_note), it)
                }
            }

            refund.order?.let { order ->
                AppCard {
                    FactRow(stringResource(R.string.rs_order_code), order.id.toString(), ltr = true)
                    FactRow(stringResource(R.string.rs_order_time), AppFormat.dateTime(order.createdAt))
                    // An empty items list joins to an empty string, which ifBlank replaces with a
                    // dash.
                    FactRow(stringResource(R.string.rs_order_items), order.items.joinToString("، ").ifBlank { "—" })
                    FactRow(stringResource(R.string.rs_order_gateway), order.gateway ?: "—")
                    order.cardNumber?.takeIf { it.isNotBlank() }?.let {
                        FactRow(stringResource(R.string.rs_order_card), it, ltr = true)
                    }
                    FactRow(stringResource(R.string.rs_order_paid), AppFormat.toman(order.pricePaid))
                }
            }

            // An automatic refund only gets a notice, not the settle form.
            if (refund.automatic) {
                Notice(stringResource(R.string.rs_refund_automatic), icon = AppIcons.Info)
                // Returning from the LoadBody lambda ends its content here, so neither the wallet
                // warning nor the outcome card is composed.
                return@LoadBody
            }

            if (!refund.canSettle) {
                // This only warns. The form below is still shown, but "done" is left out of its
                // options unless the refund is already done.
                Notice(stringResource(R.string.rs_refund_wallet_sale), icon = AppIcons.Info, tone = PillTone.Warn)
            }

            // ----- The outcome. ------------------------------------------------------------
            AppCard {
                FieldLabel(stringResource(R.string.rs_refund_outcome))

                // "Done" is only offered when the refund can be settled or
                // already is done.
                val outcomes = buildList {
                    add(0L to stringResource(R.string.rs_refund_waiting))
                    // With canSettle false and isDone 0, the options are waiting and rejected.
                    // With canSettle false and isDone 1, "done" stays listed so the current value
                    // still has a matching segment.
                    if (refund.canSettle || refund.isDone == 1L) add(1L to stringResource(R.string.rs_refund_done))
                    add(2L to stringResource(R.string.rs_refund_rejected))
                }
                // The switch is disabled while a save is in flight, and so are the text field and
                // the card rows.
                SegmentedSwitch(outcomes, done, { done = it }, enabled = !state.busy)

                // Input is cut to its first 100 characters on every change.
                AppTextField(
                    value = reference, onValueChange = { reference = it.take(100) },
                    label = stringResource(R.string.rs_refund_reference),
                    singleLine = true,
                    enabled = !state.busy,
                )

                // A card is only picked for a done refund that has cards to choose from.
                if (done == 1L && refund.cards.isNotEmpty()) {
                    FieldLabel(stringResource(R.string.rs_refund_card))
                    Text(
                        stringResource(R.string.rs_refund_card_hint),
                        color = AppColors.muted,
                        style = appText(12),
                    )
                    // Tapping an unselected card selects it, and tapping the selected card clears
                    // the choice, so at most one card is picked.
                    refund.cards.forEach { number ->
                        val selected = card == number
                        Row(
                            modifier = Modifier.fillMaxWidth().clickable(enabled = !state.busy) {
                                card = if (selected) null else number
                            }.padding(vertical = 10.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                AppIcons.Card, null,
                                Modifier.size(20.dp),
                                tint = if (selected) AppColors.accent else AppColors.muted,
                            )
                            Text(
                                AppFormat.ltr(number.chunked(4).joinToString(" ")),
                                Modifier.weight(1f),
                                color = AppColors.ink,
                                style = appText(15, if (selected) FontWeight.Bold else FontWeight.Medium),
                            )
                            if (selected) {
                                Icon(AppIcons.Check, null, Modifier.size(20.dp), tint = AppColors.accent)
                            }
                        }
                    }
                }

                AppButton(
                    stringResource(R.string.action_save),
                    onClick = { viewModel.save(done, reference, card.takeIf { done == 1L }) },
                    modifier = Modifier.fillMaxWidth(),
                    loading = state.busy,
                    icon = AppIcons.Check,
                )
            }
        }
    }
}
