/*
 * Shows an editable company profile form driven by CompanyDetailsViewModel. The screen reads the
 * view model's state on each recomposition and sends every field edit to the matching view model
 * callback. While loading it shows an inline loader. If there is an error and no name has been
 * loaded, a retry message replaces the form. Per-field validation comes from the string keys in
 * state.invalid, and one-off messages from the view model appear in a snackbar over the bottom of
 * the screen.
 */
package ir.brivera.app.ui.company

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import ir.brivera.app.R
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.MessageState
import ir.brivera.app.ui.components.PersianDigitsTransformation
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** مشخصات شرکت. */
@Composable
fun CompanyDetailsScreen(
    onBack: () -> Unit,
    viewModel: CompanyDetailsViewModel = hiltViewModel(),
) {
    val state = viewModel.state
    val snackbar = remember { SnackbarHostState() }
    val res = LocalResources.current
    // The Unit key starts this collector once and keeps it running while the screen is composed.
    // Each message is resolved to text with the current resources. showSnackbar suspends until the
    // snackbar is dismissed, so queued messages appear one at a time.
    LaunchedEffect(Unit) { viewModel.messages.collect { snackbar.showSnackbar(it.resolve(res)) } }

    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        Column(Modifier.fillMaxSize().imePadding()) {
            AppTopBar(stringResource(R.string.cp_details), onBack = onBack, subtitle = stringResource(R.string.cp_details_hint))
            when {
                state.loading -> InlineLoading()
                // The full-screen error only applies when the name is empty. For example, an error
                // after a load filled in the name still shows the form, so the user's edits stay
                // on screen.
                state.error != null && state.name.isEmpty() -> MessageState(
                    icon = AppIcons.Alert, title = stringResource(R.string.cp_error_title),
                    message = state.error.message, tint = AppColors.fail, tintSoft = AppColors.failSoft,
                    action = {
                        AppButton(stringResource(R.string.action_retry), viewModel::load, style = AppButtonStyle.Outlined, height = 48.dp)
                    },
                )
                else -> Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Every Field gets state.saving, so all inputs are disabled while a save is in
                    // progress.
                    AppCard {
                        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            // The key strings checked against state.invalid must match the entries
                            // the state holds. If a key is misspelled, that field's error will
                            // never appear.
                            Field(stringResource(R.string.cp_name), state.name, viewModel::onName,
                                "name" in state.invalid, state.saving, stringResource(R.string.cp_error_name))
                            // Setting number to true gives this field a phone keyboard,
                            // left-to-right layout and the digit display transformation. Setting
                            // email to false keeps those choices unambiguous.
                            Field(stringResource(R.string.cp_mobile), state.mobile, viewModel::onMobile,
                                "mobile" in state.invalid, state.saving, stringResource(R.string.cp_error_mobile),
                                number = true, email = false, placeholder = "\u06f0\u06f9\u06f1\u06f2\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7")
                            Field(stringResource(R.string.cp_telephone), state.telephone, viewModel::onTelephone,
                                "telephone" in state.invalid, state.saving, stringResource(R.string.cp_error_telephone),
                                number = true, email = false, placeholder = "\u06f0\u06f2\u06f1\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8")
                            Field(stringResource(R.string.cp_email), state.email, viewModel::onEmail,
                                "email" in state.invalid, state.saving, stringResource(R.string.cp_error_email),
                                number = false, email = true, placeholder = "info@example.com")
                            Field(stringResource(R.string.cp_address), state.address, viewModel::onAddress,
                                "address" in state.invalid, state.saving, stringResource(R.string.cp_error_address))
                        }
                    }
                    // The save button shows its loading state from the same saving flag that
                    // disables the fields.
                    AppButton(
                        stringResource(R.string.action_save), viewModel::save,
                        modifier = Modifier.fillMaxWidth(),
                        loading = state.saving, icon = AppIcons.Check,
                    )
                }
            }
        }
        // The snackbar host comes after the Column inside the Box, so it draws on top of the form
        // and is anchored to the bottom.
        AppSnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Wraps AppTextField with an error line and picks its keyboard, text direction and display
 * transformation from the number and email flags.
 */
@Composable
private fun Field(
    label: String, value: String, onChange: (String) -> Unit,
    invalid: Boolean, saving: Boolean, error: String,
    number: Boolean = false, email: Boolean = false, placeholder: String = "",
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The visual transformation only changes how digits are displayed, and onChange receives
        // the raw typed text. If both flags were true, number would win and the field would get
        // the Phone keyboard.
        AppTextField(
            value = value, onValueChange = onChange, label = label, placeholder = placeholder,
            leftToRight = number || email, isError = invalid, enabled = !saving,
            visualTransformation = if (number) PersianDigitsTransformation else androidx.compose.ui.text.input.VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (number) KeyboardType.Phone
                else if (email) KeyboardType.Email else KeyboardType.Text,
            ),
        )
        // The error text appears only while the field is invalid, so the column grows by one line
        // when validation fails.
        if (invalid) Text(error, color = AppColors.fail, style = appText(13))
    }
}
