/*
 * Shows a list of charge packages from RechargeViewModel, lets the user pick one, and starts
 * payment by opening a link in an outside app. The composable collects three view-model flows as
 * lifecycle-aware state: the list state, the selected package id and an opening flag. It also
 * collects a one-shot event stream that either launches the link or shows a snackbar. The view
 * model is told each time the screen resumes, for example after coming back from the browser. Each
 * PackageRow reports taps through viewModel.select, and the pay bar calls viewModel.pay.
 */
package ir.brivera.app.ui.recharge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.model.ChargePackage
import ir.brivera.app.ui.common.ListBody
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

@Composable
fun RechargeScreen(
    onBack: () -> Unit,
    viewModel: RechargeViewModel = hiltViewModel()
) {
    // The list state feeds ListBody, the selected id drives row highlighting and whether the pay
    // button is enabled, and the opening flag switches the button into its loading look.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val selected by viewModel.selected.collectAsStateWithLifecycle()
    val opening by viewModel.opening.collectAsStateWithLifecycle()
    val context = LocalContext.current

    val snackbarHost = remember { SnackbarHostState() }
    // Resolved here because stringResource is composable and cannot be called from inside the
    // coroutine below.
    val noBrowserText = stringResource(R.string.recharge_no_browser)
    // Uses remember, not rememberSaveable, so this flag goes back to false if the composition is
    // recreated.
    var returned by remember { mutableStateOf(false) }

    // The Unit key starts collection once when the screen enters composition, so recompositions
    // don't restart it. It is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is RechargeEvent.OpenLink -> {
                    try {
                        // If no installed app can handle ACTION_VIEW for the URL, startActivity
                        // throws. Then returned stays false and the catch shows a snackbar
                        // instead.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                        returned = true
                    } catch (_: ActivityNotFoundException) {
                        // showSnackbar suspends until the snackbar is dismissed, so later events
                        // wait in this collector and are handled one at a time.
                        snackbarHost.showSnackbar(noBrowserText)
                    }
                }
                is RechargeEvent.Message -> snackbarHost.showSnackbar(event.text)
            }
        }
    }

    // Runs on every move to RESUMED, both the first one and each return from the payment link. The
    // pause callback is empty because nothing here needs undoing.
    LifecycleResumeEffect(Unit) {
        viewModel.onResumed()
        onPauseOrDispose {}
    }

    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        Column(Modifier.fillMaxSize()) {
            AppTopBar(title = stringResource(R.string.recharge_title), onBack = onBack)
            // The 120dp bottom padding keeps the last row scrollable above the pay bar that
            // overlays the bottom of the Box.
            ListBody(
                state = state,
                onRetry = viewModel::refresh,
                emptyIcon = AppIcons.Lightning,
                emptyTitle = stringResource(R.string.recharge_empty),
                errorTitle = stringResource(R.string.wallet_error_title),
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 120.dp),
                header = {
                    item {
                        Notice(
                            title = stringResource(R.string.recharge_notice_title),
                            text = stringResource(R.string.recharge_subtitle)
                        )
                    }
                    if (returned) {
                        // This second notice appears only after a link has been launched, because
                        // returned is set only when startActivity succeeds.
                        item {
                            Notice(
                                title = stringResource(R.string.recharge_return_title),
                                text = stringResource(R.string.recharge_back_hint),
                                icon = AppIcons.Check,
                                tone = PillTone.Pass
                            )
                        }
                    }
                }
            ) { rows ->
                items(rows.size, key = { rows[it].id }) { i ->
                    val pack = rows[i]
                    // Rows are keyed by package id, and selection is also compared by id, so a row
                    // keeps its identity and highlight when the list changes.
                    PackageRow(
                        pack = pack,
                        selected = pack.id == selected,
                        onSelect = { viewModel.select(pack.id) }
                    )
                }
            }
        }

        // The pay bar is shown only when there are packages to choose from.
        if (state.items.isNotEmpty()) {
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(AppColors.surface)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(16.dp)
            ) {
                // The button stays disabled until a package is selected. While opening is true it
                // shows the opening text and a loading state.
                AppButton(
                    text = stringResource(
                        if (opening) R.string.recharge_opening else R.string.recharge_pay
                    ),
                    onClick = viewModel::pay,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = selected != null,
                    loading = opening,
                    icon = AppIcons.Bank
                )
            }
        }

        // Declared last in the Box so it draws above the list and the pay bar. The 88dp bottom
        // padding lifts snackbars clear of the pay bar.
        AppSnackbarHost(
            snackbarHost,
            Modifier.align(Alignment.BottomCenter).padding(bottom = 88.dp)
        )
    }
}

@Composable
private fun PackageRow(pack: ChargePackage, selected: Boolean, onSelect: () -> Unit) {
    // Using Surface with onClick makes the whole card the tap target. A selected card changes both
    // its fill colour and its border colour.
    Surface(
        onClick = onSelect,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = if (selected) AppColors.accentSoft else AppColors.surface,
        border = BorderStroke(1.5.dp, if (selected) AppColors.accent else AppColors.line)
    ) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // A hand-drawn radio: exactly one package can be chosen.
            Box(
                Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(if (selected) AppColors.accent else AppColors.surface)
                    .border(
                        2.dp,
                        if (selected) AppColors.accent else AppColors.lineStrong,
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The check mark is drawn only inside the filled circle of the selected row. Other
                // rows show an empty outlined circle.
                if (selected) {
                    Icon(
                        AppIcons.Check,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.size(14.dp)
                    )
                }
            }

            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // Falls back to the formatted credit when the name is null or blank. For example,
                // a name of "  " shows AppFormat.toman(credit) as the title.
                Text(
                    pack.name?.takeIf { it.isNotBlank() } ?: AppFormat.toman(pack.credit),
                    style = appText(15, FontWeight.Bold),
                    color = AppColors.ink
                )
                // The subtitle always shows the credit, even when the title already fell back to
                // the same value.
                Text(
                    stringResource(R.string.recharge_credit, AppFormat.toman(pack.credit)),
                    style = appText(12),
                    color = AppColors.muted
                )
            }

            Column(horizontalAlignment = Alignment.End) {
                // Price and credit use different formatters: AppFormat.amount for the price here
                // and AppFormat.toman for the credit. The currency label sits beneath the price.
                Text(
                    AppFormat.amount(pack.price),
                    style = appText(16, FontWeight.Bold),
                    color = AppColors.ink
                )
                Text(
                    stringResource(R.string.currency),
                    style = appText(11),
                    color = AppColors.muted
                )
            }
        }
    }
}
