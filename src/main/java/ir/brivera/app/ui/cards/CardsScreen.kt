/*
 * Shows the user's saved cards as a list fed by CardsViewModel and lets them add a new card
 * through a dialog. The screen collects the view model's list state and saving flag, and a
 * one-shot message stream shows snackbars and closes the dialog after an add succeeds or is
 * unavailable. The dialog keeps its own digit-only input, checks the length locally, and hands a
 * 16-digit string to the view model's add. While saving is true, the input field and the dismiss
 * button are disabled, and every dismiss path is ignored.
 */
package ir.brivera.app.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toLatinDigits
import ir.brivera.app.ui.common.ListBody
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.CardNumberTransformation
import ir.brivera.app.ui.components.ListRow
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

@Composable
fun CardsScreen(onBack: () -> Unit, viewModel: CardsViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val saving by viewModel.saving.collectAsStateWithLifecycle()
    val snackbar = remember { SnackbarHostState() }
    // rememberSaveable keeps the dialog open across configuration changes. The snackbar host state
    // above uses plain remember and is recreated instead.
    var adding by rememberSaveable { mutableStateOf(false) }

    // The texts are resolved here during composition because stringResource is composable and
    // cannot be called inside the LaunchedEffect coroutine.
    val addedText = stringResource(R.string.cards_added)
    val unavailableText = stringResource(R.string.cards_add_unavailable)
    // Keyed on Unit, so the collector starts once per entry into composition and is not restarted
    // on recomposition. showSnackbar suspends until the snackbar goes away, so later messages wait
    // their turn.
    LaunchedEffect(Unit) {
        viewModel.messages.collect { message ->
            when (message) {
                CardsMessage.Added -> { adding = false; snackbar.showSnackbar(addedText) }
                CardsMessage.Unavailable -> { adding = false; snackbar.showSnackbar(unavailableText) }
                is CardsMessage.Failed -> snackbar.showSnackbar(message.text)
            }
        }
    }

    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        Column(Modifier.fillMaxSize()) {
            AppTopBar(
                title = stringResource(R.string.cards_title),
                onBack = onBack,
                actions = {
                    AppButton(
                        text = stringResource(R.string.cards_add),
                        onClick = { adding = true },
                        icon = AppIcons.Plus,
                        height = 40.dp,
                        corner = 12.dp,
                        textStyle = appText(13, FontWeight.SemiBold),
                        contentPadding = PaddingValues(horizontal = 14.dp),
                    )
                },
            )
            // Retry from the error state calls refresh. The ad banner is placed as a header item
            // above the card rows.
            ListBody(
                state = state,
                onRetry = viewModel::refresh,
                emptyIcon = AppIcons.Card,
                emptyTitle = stringResource(R.string.cards_empty),
                errorTitle = stringResource(R.string.error_unexpected),
                emptyMessage = stringResource(R.string.cards_subtitle),
                header = {
                    item {
                        AppNativeBanner(
                            adKey = "YOUR_AD_UNIT_ID",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                        )
                    }
                },
            ) { cards ->
                items(cards.size, key = { cards[it].id }) { index ->
                    val card = cards[index]
                    // Rows are keyed by card id, so each row keeps its identity when cards are
                    // added or the list reorders. Each card shows its formatted masked number and
                    // its creation date inserted into the registered-at string.
                    AppCard(corner = 18.dp, contentPadding = PaddingValues(0.dp)) {
                        ListRow(
                            title = AppFormat.cardNumber(card.masked),
                            subtitle = stringResource(R.string.cards_registered_at, AppFormat.date(card.createdAt)),
                            icon = AppIcons.Card,
                            iconBackground = AppColors.accentSoft,
                            iconTint = AppColors.accent,
                        )
                    }
                }
            }
        }
        // It is placed after the Column inside the Box, so it draws over the list, anchored to the
        // bottom edge.
        AppSnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
    }

    if (adding) {
        // Back press, a tap outside the dialog and the Dismiss button all go through onDismiss.
        // The saving check means a pending add keeps its dialog open until a result message
        // arrives.
        AddCardDialog(
            saving = saving,
            onDismiss = { if (!saving) adding = false },
            onSave = viewModel::add,
        )
    }
}

@Composable
private fun AddCardDialog(saving: Boolean, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    // The digits survive recreation, but showError below uses plain remember and starts again as
    // false.
    var number by rememberSaveable { mutableStateOf("") }
    var showError by remember { mutableStateOf(false) }
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.widthIn(max = 460.dp),
            shape = RoundedCornerShape(24.dp),
            color = AppColors.surface,
        ) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                Text(
                    text = stringResource(R.string.cards_add_title),
                    style = appText(20, FontWeight.Bold),
                    color = AppColors.ink,
                )
                // The stored value holds only raw digits. For example, typing "1234 5678-9012 3456
                // 78" keeps 18 digits, and take(16) cuts this to "1234567890123456".
                // CardNumberTransformation is a visual transformation, so it changes only how the
                // value is displayed, not the value itself.
                AppTextField(
                    value = number,
                    onValueChange = {
                        // Non-Latin digits are converted first so they survive the ASCII digit filter.
                        number = it.toLatinDigits().filter { c -> c in '0'..'9' }.take(16)
                        showError = false
                    },
                    label = stringResource(R.string.cards_number_label),
                    placeholder = "6037 9971 2345 6789",
                    singleLine = true,
                    isError = showError,
                    enabled = !saving,
                    visualTransformation = CardNumberTransformation,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                // The hint line doubles as the error line. Its text and colour switch together on
                // showError.
                Text(
                    text = if (showError) stringResource(R.string.cards_error_number)
                    else stringResource(R.string.cards_number_hint),
                    style = appText(13),
                    color = if (showError) AppColors.fail else AppColors.muted,
                )
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The only check is on length. Exactly 16 digits calls onSave, while a shorter
                    // value turns on the error, which the next edit clears. loading reflects
                    // saving, so progress shows while the view model works.
                    AppButton(
                        text = stringResource(R.string.action_save),
                        onClick = { if (number.length == 16) onSave(number) else showError = true },
                        modifier = Modifier.weight(1f),
                        loading = saving,
                        height = 52.dp,
                        textStyle = appText(16, FontWeight.SemiBold),
                    )
                    // The Dismiss button shares the guarded onDismiss and is also disabled while
                    // saving.
                    AppButton(
                        text = stringResource(R.string.action_dismiss),
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f),
                        style = AppButtonStyle.Outlined,
                        enabled = !saving,
                        height = 52.dp,
                        textStyle = appText(16, FontWeight.SemiBold),
                    )
                }
            }
        }
    }
}
