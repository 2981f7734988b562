/*
 * Renders the profile editing screen: a read-only card with the mobile number and, when present,
 * the company, then a form for name, email and gender, and a save button. Every value is read from
 * the view model's state, and every edit goes back through its handlers, so the view model owns
 * the form data and this code only redraws it. One-off messages from the view model appear in a
 * snackbar over the bottom of the screen. While state.saving is true, the fields are disabled and
 * the button shows its loading state.
 */
package ir.brivera.app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import ir.brivera.app.R
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

@Composable
fun ProfileScreen(onBack: () -> Unit, viewModel: ProfileViewModel = hiltViewModel()) {
    val state = viewModel.state
    val snackbar = remember { SnackbarHostState() }
    val resources = LocalResources.current
    // Keyed on Unit, this effect starts once when the screen enters composition and collects until
    // it leaves. Each message is turned into text with the current resources. showSnackbar
    // suspends until the snackbar is dismissed, so messages are shown one after another.
    LaunchedEffect(Unit) { viewModel.messages.collect { snackbar.showSnackbar(it.resolve(resources)) } }
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        // imePadding shrinks this column when the keyboard opens, which keeps the scrolling form
        // above it. The snackbar host sits outside this column, so it gets no such padding.
        Column(Modifier.fillMaxSize().imePadding()) {
            AppTopBar(stringResource(R.string.profile_title), onBack = onBack)
            // weight(1f) gives the scrolling form all the height left below the top bar.
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                AppCard {
                    // The mobile number is converted to Persian digits before it is shown.
                    FactRow(stringResource(R.string.profile_mobile), state.mobile.toPersianDigits(), ltr = false)
                    // The divider and company row are drawn only when a company is present, so a
                    // missing company leaves a single-row card.
                    if (state.company != null) {
                        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.lineSoft))
                        FactRow(stringResource(R.string.profile_company), state.company)
                    }
                }
                AppCard {
                    Column(verticalArrangement = Arrangement.spacedBy(18.dp)) {
                        // Each keystroke goes straight to onName. The error state and the message
                        // below come from state.nameInvalid, so validation is decided by the view
                        // model.
                        AppTextField(state.name, viewModel::onName, label = stringResource(R.string.profile_name), isError = state.nameInvalid, enabled = !state.saving)
                        if (state.nameInvalid) {
                            Text(stringResource(R.string.profile_error_name), color = AppColors.fail, style = appText(13))
                        }
                        AppTextField(state.email, viewModel::onEmail, label = stringResource(R.string.profile_email), placeholder = "name@example.com", leftToRight = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email), isError = state.emailInvalid, enabled = !state.saving)
                        if (state.emailInvalid) {
                            Text(stringResource(R.string.profile_error_email), color = AppColors.fail, style = appText(13))
                        }
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text(stringResource(R.string.profile_gender), color = AppColors.ink, style = appText(14, FontWeight.SemiBold))
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Gender is stored as 0, 1 or 2, which these chips label none,
                                // female and male. A chip is selected when state.gender equals its
                                // code, and weight(1f) on each chip splits the row into equal
                                // thirds.
                                GenderChip(stringResource(R.string.profile_gender_none), state.gender == 0, Modifier.weight(1f)) { viewModel.onGender(0) }
                                GenderChip(stringResource(R.string.profile_gender_female), state.gender == 1, Modifier.weight(1f)) { viewModel.onGender(1) }
                                GenderChip(stringResource(R.string.profile_gender_male), state.gender == 2, Modifier.weight(1f)) { viewModel.onGender(2) }
                            }
                        }
                    }
                }
                // save gets an empty callback, so saving never navigates back from this screen.
                AppButton(stringResource(R.string.action_save), { viewModel.save { } }, Modifier.fillMaxWidth(), loading = state.saving)
            }
        }
        // Declared after the column inside the Box, so it draws on top of the form, pinned to the
        // bottom centre.
        AppSnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * A 44dp clickable tile. When selected, it uses the brand fill, white text and bold weight;
 * otherwise it uses the background fill, body colour and medium weight. The clip and the shape use
 * the same 12dp radius, so the fill and the click area share rounded corners.
 */
@Composable
private fun GenderChip(text: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Surface(onClick = onClick, modifier = modifier.height(44.dp).clip(RoundedCornerShape(12.dp)), shape = RoundedCornerShape(12.dp), color = if (selected) AppColors.brand else AppColors.background, contentColor = if (selected) Color.White else AppColors.body) {
        Box(contentAlignment = Alignment.Center) { Text(text, style = appText(14, if (selected) FontWeight.Bold else FontWeight.Medium)) }
    }
}
