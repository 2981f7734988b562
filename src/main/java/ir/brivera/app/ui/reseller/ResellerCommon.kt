/*
 * Shared Compose pieces that give the reseller panel screens a common layout, load handling, list
 * cards, dialogs and numeric input cleanup. The SnackbarHostState built by rememberNotes fits the
 * snackbarHost slot of PanelScreen, so notes from a flow appear over that screen's content. Inside
 * the content, LoadBody reads a LoadState and picks a spinner, an error with a retry button, or
 * scrollable pull-to-refresh content. PanelRow and PanelDialog draw cards and modals in the shared
 * theme, and digitsOf cleans typed numbers.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toLatinDigits
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.components.LoadingState
import ir.brivera.app.ui.components.MessageState
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText
import kotlinx.coroutines.flow.Flow

/** Shows every note from [notes] in a remembered snackbar host. */
@Composable
fun rememberNotes(notes: Flow<PanelNote>): SnackbarHostState {
    // remember keeps one host across recompositions, so a snackbar that is showing or queued is
    // not lost when the caller recomposes.
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current
    // The effect is keyed on the flow: passing a new flow instance cancels the old collector and
    // starts a new one. showSnackbar suspends until the snackbar closes, so notes appear one at a
    // time and collection waits meanwhile.
    LaunchedEffect(notes) {
        notes.collect { note ->
            snackbar.showSnackbar(
                when (note) {
                    is PanelNote.Words -> note.text
                    is PanelNote.Res -> context.getString(note.id)
                },
            )
        }
    }
    return snackbar
}

/** A panel screen: top bar, content column, and an optional snackbar host. */
@Composable
fun PanelScreen(
    title: String,
    onBack: () -> Unit,
    subtitle: String? = null,
    snackbarHost: SnackbarHostState? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        Column(Modifier.fillMaxSize()) {
            // A blank subtitle is passed on as null, so "  " shows no subtitle line rather than an
            // empty one.
            AppTopBar(title = title, onBack = onBack, subtitle = subtitle?.takeIf { it.isNotBlank() })
            content()
        }
        // The host is drawn after the Column inside the Box, so it sits on top of the content,
        // aligned to the bottom edge.
        if (snackbarHost != null) {
            AppSnackbarHost(snackbarHost, Modifier.align(Alignment.BottomCenter))
        }
    }
}

/** Renders loading / error states around [state]'s content. */
@Composable
fun <T> LoadBody(
    state: LoadState<T>,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    content: @Composable ColumnScope.(T) -> Unit,
) {
    // Copying data to a local lets the compiler treat it as non-null in the else branch, where it
    // is handed to content.
    val data = state.data
    // The order of branches matters. loading wins even when data already exists. Otherwise missing
    // data shows the error view, even if error is null, in which case the message is null. Only
    // when data is present is refreshing shown through the pull indicator.
    when {
        state.loading -> LoadingState()
        data == null -> MessageState(
            icon = AppIcons.Alert,
            title = stringResource(R.string.cp_error_title),
            message = state.error?.message,
            tint = AppColors.fail,
            tintSoft = AppColors.failSoft,
        ) {
            // Retry calls onRetry, not onRefresh, so the caller can treat a first load differently
            // from a refresh.
            AppButton(
                text = stringResource(R.string.action_retry),
                onClick = onRetry,
                style = AppButtonStyle.Outlined,
                height = 48.dp,
            )
        }
        else -> PullToRefreshBox(
            isRefreshing = state.refreshing,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize(),
        ) {
            // The column scrolls, so it produces the nested-scroll events that PullToRefreshBox
            // reacts to. content receives the non-null data captured above.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = { content(data) },
            )
        }
    }
}

/** A summary card: leading icon tile, title, facts, amount, and a chevron when tappable. */
@Composable
fun PanelRow(
    icon: ImageVector,
    title: String,
    modifier: Modifier = Modifier,
    facts: String? = null,
    amount: Long? = null,
    iconTint: Color = AppColors.accent,
    iconContainer: Color = AppColors.accentSoft,
    onClick: (() -> Unit)? = null,
    pill: (@Composable () -> Unit)? = null,
) {
    AppCard(
        modifier = modifier,
        corner = 18.dp,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        onClick = onClick,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            IconBadge(icon, size = 44.dp, corner = 14.dp, background = iconContainer, tint = iconTint)
            // weight(1f) gives the text column whatever width is left, so the icon, the amount and
            // the chevron keep their natural size.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The title is weighted within its row, so a long title is cut with an
                    // ellipsis and the pill stays visible at the end.
                    Text(
                        text = title,
                        style = appText(15, FontWeight.SemiBold),
                        color = AppColors.ink,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    if (pill != null) pill()
                }
                // facts that are null or blank add no second line. Otherwise they take up to two
                // lines.
                if (!facts.isNullOrBlank()) {
                    Text(
                        text = facts,
                        style = appText(12),
                        color = AppColors.muted,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // The amount and its currency label are drawn only when amount is non-null. A zero
            // amount is still shown.
            if (amount != null) {
                Column(horizontalAlignment = Alignment.End) {
                    Text(AppFormat.amount(amount), style = appText(15, FontWeight.Bold), color = AppColors.ink)
                    Text(stringResource(R.string.currency), style = appText(11), color = AppColors.muted)
                }
            }
            // The chevron follows the same onClick that makes AppCard tappable, so a row shows it
            // only when tapping does something.
            if (onClick != null) {
                Icon(AppIcons.Forward, null, modifier = Modifier.size(18.dp), tint = AppColors.muted)
            }
        }
    }
}

/** A modal dialog with a title, custom content, and confirm / dismiss buttons. */
@Composable
fun PanelDialog(
    title: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    busy: Boolean = false,
    confirmEnabled: Boolean = true,
    danger: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // While busy, a back press or an outside tap does nothing. The dismiss button below is also
    // disabled then, so an action that is running cannot be left halfway.
    Dialog(onDismissRequest = { if (!busy) onDismiss() }) {
        Surface(
            modifier = Modifier.widthIn(max = 460.dp),
            shape = RoundedCornerShape(24.dp),
            color = AppColors.surface,
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                content = {
                    Text(title, style = appText(20, FontWeight.Bold), color = AppColors.ink)
                    content()
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // danger switches only the look to DangerFilled. loading = busy shows
                        // progress on this button while confirmEnabled decides whether it is
                        // enabled.
                        AppButton(
                            text = confirmText,
                            onClick = onConfirm,
                            modifier = Modifier.weight(1f),
                            style = if (danger) AppButtonStyle.DangerFilled else AppButtonStyle.Primary,
                            enabled = confirmEnabled,
                            loading = busy,
                            height = 52.dp,
                            textStyle = appText(16, FontWeight.SemiBold),
                        )
                        // Dismiss calls the same onDismiss as the dialog's own dismiss request.
                        AppButton(
                            text = stringResource(R.string.action_dismiss),
                            onClick = onDismiss,
                            modifier = Modifier.weight(1f),
                            style = AppButtonStyle.Outlined,
                            enabled = !busy,
                            height = 52.dp,
                            textStyle = appText(16, FontWeight.SemiBold),
                        )
                    }
                },
            )
        }
    }
}

/** A bold label shown above a form field. */
@Composable
fun FieldLabel(text: String) {
    Text(text, style = appText(14, FontWeight.SemiBold), color = AppColors.ink)
}

/** Keeps the Latin digits of [raw] without leading zeros, at most [max] long; empty when [raw] has no digits. */
fun digitsOf(raw: String, max: Int = 9): String {
    // toLatinDigits runs first, so digits from other scripts count. The filter then drops spaces,
    // signs and separators, e.g. "0 012-3" becomes "00123".
    val digits = raw.toLatinDigits().filter { it in '0'..'9' }
    if (digits.isEmpty()) return ""
    // Leading zeros are trimmed before take, so max counts significant digits. "00123" gives
    // "123", an input of only zeros collapses to "0", and "12345678901" with max 9 gives
    // "123456789".
    return digits.trimStart('0').ifEmpty { "0" }.take(max)
}
