/*
 * Two public composables show a money-charge screen, one for a single employee and one for a
 * group, by passing their view model's state to a shared private ChargeScreen. ChargeScreen shows
 * a loading placeholder, a retryable error or ChargeForm, and it shows a snackbar for each item of
 * model.messages. The form only reads ChargeState and sends every user action to ChargeViewModel
 * callbacks. While state.confirming is true a confirm dialog is drawn over everything, and its
 * buttons call model.confirm or model.dismissConfirm. The single flag changes the wording, the
 * second balance row and the take-below-zero check.
 */
package ir.brivera.app.ui.company

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersian
import ir.brivera.app.data.model.Wallet
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppConfirmDialog
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.GroupedDigitsTransformation
import ir.brivera.app.ui.components.MessageState
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * Single charge (one employee) and group charge — both just compose a
 * [ChargeScreen] around their own view model.
 */
@Composable
fun EmployeeChargeScreen(
    onBack: () -> Unit,
    model: EmployeeChargeViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection stops reading the flow while the screen is below the started
    // state; state.title is used both as the subtitle here and as the employee name in the single
    // confirm message.
    val state by model.state.collectAsStateWithLifecycle()
    ChargeScreen(
        title = stringResource(R.string.cp_single_charge),
        subtitle = state.title,
        state = state,
        model = model,
        onBack = onBack,
        single = true,
    )
}

/**
 * The subtitle is built only when headcount is above zero; otherwise takeIf yields null and the
 * top bar gets no subtitle.
 */
@Composable
fun GroupChargeScreen(
    onBack: () -> Unit,
    model: GroupChargeViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsStateWithLifecycle()
    ChargeScreen(
        title = stringResource(R.string.cp_group_charge),
        subtitle = state.headcount.takeIf { it > 0 }
            ?.let { stringResource(R.string.cp_group_subtitle, it.toPersian()) },
        state = state,
        model = model,
        onBack = onBack,
        single = false,
    )
}

/**
 * Shared shell for both screens: the caller supplies the title, the subtitle and the single flag,
 * and every action goes through the ChargeViewModel interface.
 */
@Composable
private fun ChargeScreen(
    title: String,
    subtitle: String?,
    state: ChargeState,
    model: ChargeViewModel,
    onBack: () -> Unit,
    single: Boolean,
) {
    // Remembered so the same snackbar host, and any snackbar it is showing, survives
    // recomposition.
    val snackbar = remember { SnackbarHostState() }
    // Resources are read during composition because the LaunchedEffect body is not composable, and
    // message.resolve needs them to turn a message into text.
    val resources = LocalResources.current
    // Keyed on model, so collection restarts only if the view model instance changes; showSnackbar
    // suspends until the current snackbar is gone, so messages are shown one after another.
    LaunchedEffect(model) {
        model.messages.collect { message -> snackbar.showSnackbar(message.resolve(resources)) }
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(AppColors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(Modifier.fillMaxSize().imePadding()) {
            AppTopBar(title = title, onBack = onBack, subtitle = subtitle)
            when {
                // The full placeholder appears only before any wallet has loaded; a reload that
                // already has wallets keeps the form on screen.
                state.loading && state.wallets.isEmpty() -> InlineLoading()
                // An error replaces the form only when there are no wallets to show; with wallets
                // present, the error is not shown in this branch and the form stays.
                state.error != null && state.wallets.isEmpty() -> MessageState(
                    icon = AppIcons.Alert,
                    title = stringResource(R.string.cp_error_title),
                    message = state.error.message,
                    tint = AppColors.fail,
                    tintSoft = AppColors.failSoft,
                ) {
                    // The retry callback is wrapped in remember(model), like the other callbacks
                    // here, so the same function reference is passed on every recomposition.
                    AppButton(
                        stringResource(R.string.action_retry),
                        onClick = remember(model) { model::load },
                        style = AppButtonStyle.Outlined,
                        height = 48.dp,
                    )
                }
                else -> ChargeForm(state = state, model = model, single = single)
            }
        }
        // Feedback is a snackbar.
        AppSnackbarHost(hostState = snackbar, modifier = Modifier.align(Alignment.BottomCenter))
    }

    // Drawn outside the Box, so the dialog is not part of the scrolling layout.
    if (state.confirming) {
        val wallet = state.wallet
        val amount = AppFormat.toman(state.amountValue)
        // A missing wallet or title becomes an empty string, so the string formats never get null.
        val walletName = wallet?.displayName ?: ""
        val employee = state.title ?: ""
        // The single cases are checked first; the group texts use headcount in place of the
        // employee name.
        val message = when {
            single && state.direction == ChargeDirection.Give ->
                stringResource(R.string.cp_confirm_single_give, amount, employee, walletName)
            single ->
                stringResource(R.string.cp_confirm_single_take, amount, employee, walletName)
            state.direction == ChargeDirection.Give ->
                stringResource(R.string.cp_confirm_group_give, amount, state.headcount.toPersian(), walletName)
            else ->
                stringResource(R.string.cp_confirm_group_take, amount, state.headcount.toPersian(), walletName)
        }
        // Take is styled as destructive, and the title follows the direction alone.
        AppConfirmDialog(
            title = stringResource(
                if (state.direction == ChargeDirection.Give) R.string.cp_confirm_give_title
                else R.string.cp_confirm_take_title,
            ),
            message = message,
            confirmText = stringResource(R.string.cp_confirm_action),
            dismissText = stringResource(R.string.action_dismiss),
            onConfirm = remember(model) { model::confirm },
            onDismiss = remember(model) { model::dismissConfirm },
            destructive = state.direction == ChargeDirection.Take,
        )
    }
}

/**
 * Renders the editable form from state; it keeps no state of its own beyond the scroll position.
 */
@Composable
private fun ChargeForm(
    state: ChargeState,
    model: ChargeViewModel,
    single: Boolean,
) {
    val wallet = state.wallet

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // Wallet picker, only when the company holds more than one wallet.
        if (state.wallets.size > 1) {
            // Each option pairs a wallet id with its display name; the switch is disabled while a
            // submit is in flight.
            SegmentedSwitch(
                options = state.wallets.map { it.id to it.displayName },
                value = state.walletId,
                onValueChange = remember(model) { model::selectWallet },
                enabled = !state.submitting,
            )
        }

        AppCard {
            FactRow(
                title = stringResource(R.string.cp_your_balance, wallet?.displayName ?: ""),
                value = AppFormat.toman(wallet?.balance),
            )
            // A single charge shows the employee's balance in the chosen wallet, and a group
            // charge shows the headcount.
            if (single) {
                FactRow(
                    title = stringResource(R.string.cp_employee_balance),
                    value = AppFormat.toman(wallet?.employeeBalance),
                )
            } else {
                FactRow(
                    title = stringResource(R.string.cp_headcount),
                    value = stringResource(R.string.cp_people, state.headcount.toPersian()),
                )
            }
        }

        // Wallet id 2 gets the extra credit-reset hint on a group charge.
        Notice(
            text = when {
                // Single is checked first, so the credit-reset line can only be added on a group
                // charge.
                single -> stringResource(R.string.cp_single_hint)
                state.walletId == Wallet.RECEIVABLE ->
                    stringResource(R.string.cp_group_hint) + " " + stringResource(R.string.cp_credit_resets_hint)
                else -> stringResource(R.string.cp_group_hint)
            },
            icon = AppIcons.Info,
        )

        // Give vs take is the whole decision for this screen.
        SegmentedSwitch(
            options = listOf(
                ChargeDirection.Give to stringResource(R.string.cp_direction_give),
                ChargeDirection.Take to stringResource(R.string.cp_direction_take),
            ),
            value = state.direction,
            onValueChange = remember(model) { model::selectDirection },
            enabled = !state.submitting,
        )

        // state.amount holds the raw typed text; GroupedDigitsTransformation only changes how the
        // digits are displayed, and the numeric value used below is state.amountValue.
        AppTextField(
            value = state.amount,
            onValueChange = remember(model) { model::onAmount },
            label = stringResource(if (single) R.string.cp_amount else R.string.cp_amount_total),
            placeholder = "۱۰۰٬۰۰۰",
            leftToRight = true,
            enabled = !state.submitting,
            visualTransformation = GroupedDigitsTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            trailing = { Text(text = "تومان", color = AppColors.muted, style = appText(13)) },
        )

        // For a group charge, preview the per-head share and the remainder the
        // integer division leaves over.
        if (!single && state.amountValue > 0 && state.headcount > 0) {
            // Example: 100,000 over 3 people gives a share of 33,333 and dust of 1.
            val share = state.amountValue / state.headcount
            // If the amount is smaller than the headcount the share is 0, for example 5 over 8, so
            // the too-small message is shown in the fail colour.
            val preview = if (share > 0) {
                val dust = state.amountValue - share * state.headcount
                stringResource(R.string.cp_group_share, AppFormat.toman(share), AppFormat.toman(dust))
            } else {
                stringResource(R.string.cp_group_too_small, state.headcount.toPersian())
            }
            Text(
                text = preview,
                color = if (share > 0) AppColors.muted else AppColors.fail,
                style = appText(13),
            )
        }

        // Client-side guardrails; they also disable the submit button.
        val overBalance = state.direction == ChargeDirection.Give &&
            wallet != null && state.amountValue > wallet.balance
        // The below-zero check runs only for a single take and compares the amount with the
        // employee's balance; a group take has no such check here.
        val underZero = single && state.direction == ChargeDirection.Take &&
            wallet != null && state.amountValue > wallet.employeeBalance
        // The two warnings are exclusive, because overBalance needs Give and underZero needs Take.
        if (overBalance) {
            Text(
                text = stringResource(R.string.cp_over_balance),
                color = AppColors.fail,
                style = appText(13),
            )
        }
        if (underZero) {
            Text(
                text = stringResource(R.string.cp_under_zero),
                color = AppColors.fail,
                style = appText(13),
            )
        }

        val takes = state.direction == ChargeDirection.Take
        // Submit only opens the confirm step through askConfirm; it is enabled when the model's
        // canSubmit holds and neither check fails, and a take uses the dark style.
        AppButton(
            text = when {
                !takes && single -> stringResource(R.string.cp_submit_single)
                !takes -> stringResource(R.string.cp_submit_group)
                else -> stringResource(R.string.cp_submit_take)
            },
            onClick = remember(model) { model::askConfirm },
            enabled = state.canSubmit && !overBalance && !underZero,
            loading = state.submitting,
            icon = AppIcons.Lightning,
            modifier = Modifier.fillMaxWidth(),
            style = if (takes) AppButtonStyle.Dark else AppButtonStyle.Primary,
        )
    }
}
