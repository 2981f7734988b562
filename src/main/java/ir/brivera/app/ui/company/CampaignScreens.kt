/*
 * Renders a company's advertising campaigns in Jetpack Compose: a clickable list row, a dialog to
 * request a new campaign, a status card of dated facts, an order row and a confirmation dialog to
 * stop or withdraw a campaign. Each dialog keeps its form state in rememberSaveable MutableState
 * holders and passes those holders to a private content composable, which reads and writes them
 * directly. The new-campaign form checks its inputs only when the submit button is pressed, and
 * only a passing form reaches onSubmit as a NewCampaignRequest. The callers drive the saving and
 * busy flags, and these flags disable the inputs while a request runs.
 */
package ir.brivera.app.ui.company

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toLatinDigits
import ir.brivera.app.core.text.toPersian
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.Campaign
import ir.brivera.app.data.model.CampaignOrder
import ir.brivera.app.data.model.NewCampaignRequest
import ir.brivera.app.data.model.StationRef
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppNoteInput
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * One list entry per campaign: a megaphone badge, a title with the id and percent next to the
 * status, the start–end window, the station and order counts, and the share amount at the trailing
 * edge. The whole card is the click target.
 */
@Composable
fun CampaignRow(campaign: Campaign, onClick: () -> Unit) {
    AppCard(corner = 18.dp, contentPadding = PaddingValues(16.dp, 14.dp), onClick = onClick) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            IconBadge(AppIcons.Megaphone, size = 44.dp, corner = 14.dp, background = AppColors.accentSoft, tint = AppColors.accent)
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The id is turned into a string before Persian digit conversion. The percent
                    // goes through the toPersian extension instead.
                    Text(stringResource(R.string.cp_campaign_n, campaign.id.toString().toPersianDigits(), campaign.percent.toPersian()), style = appText(15, FontWeight.SemiBold), color = AppColors.ink)
                    StatusPill(campaign.status, campaign.statusLabel)
                }
                // Both ends of the window go through AppFormat.dateTime. maxLines = 2 lets a long
                // pair wrap once rather than push the row taller.
                Text(
                    stringResource(R.string.cp_campaign_window, AppFormat.dateTime(campaign.startsAt), AppFormat.dateTime(campaign.endsAt)),
                    style = appText(12), color = AppColors.muted, maxLines = 2
                )
                Text(
                    facts(
                        stringResource(R.string.cp_campaign_stations, campaign.stationsCount.toPersian()),
                        stringResource(R.string.cp_campaign_orders, AppFormat.count(campaign.orders))
                    ),
                    style = appText(12), color = AppColors.muted
                )
            }
            // Cost so far, aligned to the trailing edge
            Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Top) {
                // The amount comes from campaign.share, and the label under it presents that
                // figure as the cost accrued so far.
                Text(AppFormat.amount(campaign.share), style = appText(15, FontWeight.Bold), color = AppColors.ink)
                Text(stringResource(R.string.cp_campaign_cost_so_far), style = appText(11), color = AppColors.muted)
            }
        }
    }
}

// The new-campaign dialog; a single station is preselected.
@Composable
fun NewCampaignDialog(
    stations: List<StationRef>,
    minPercent: Int,
    maxPercent: Int,
    saving: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (NewCampaignRequest) -> Unit,
) {
    // A station is preselected only when exactly one exists. For example, stations = [id 7] gives
    // {7}, while zero or several stations give an empty set and the user must pick. The
    // initializer runs once, so a later change to the stations list does not reset the selection.
    val stationIds = rememberSaveable {
        mutableStateOf(if (stations.size == 1) setOf(stations.first().id) else emptySet<Long>())
    }
    // The percent is kept as text and parsed to Int only at submit, so partial or empty input is
    // allowed while typing.
    val percentText = rememberSaveable { mutableStateOf("") }
    val startAt = rememberSaveable { mutableStateOf("") }
    val endAt = rememberSaveable { mutableStateOf("") }
    val description = rememberSaveable { mutableStateOf("") }
    // Unlike the other fields, this uses remember rather than rememberSaveable, so the error
    // line is lost on configuration change while the typed text survives.
    val error = remember { mutableStateOf<Int?>(null) }
    // Expected format of the start and end dates: yyyy/MM/dd HH:mm
    val datePattern = Regex("^\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}$")

    // A back press or an outside tap calls onDismiss directly here. StopDialog, by contrast,
    // routes dismissal through a busy check.
    Dialog(onDismiss) {
        Surface(
            modifier = Modifier.widthIn(max = 480.dp),
            shape = RoundedCornerShape(24.dp),
            color = AppColors.surface,
        ) {
            // The state holders are passed as MutableState rather than as values, so edits made in
            // the form land in the dialog's saveable state and survive recreation.
            CampaignFormContent(
                stations,
                saving,
                stationIds,
                percentText,
                startAt,
                endAt,
                description,
                error,
                minPercent,
                maxPercent,
                datePattern,
                onSubmit,
                onDismiss,
            )
        }
    }
}

// Form body of the new-campaign dialog: station picker, percent, date and note fields,
// the error line and the submit and dismiss buttons. The form state is owned by the dialog.
@Composable
private fun CampaignFormContent(
    stations: List<StationRef>,
    submitting: Boolean,
    selectedStations: MutableState<Set<Long>>,
    percentText: MutableState<String>,
    startAt: MutableState<String>,
    endAt: MutableState<String>,
    description: MutableState<String>,
    error: MutableState<Int?>,
    minPercent: Int,
    maxPercent: Int,
    dateRegex: Regex,
    onSubmit: (NewCampaignRequest) -> Unit,
    onDismiss: () -> Unit,
) {
    // heightIn(max = 620.dp) together with verticalScroll keeps a long station list inside the
    // dialog and lets it scroll instead of growing past the screen.
    Column(
        modifier = Modifier
            .padding(24.dp)
            .heightIn(max = 620.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.cp_campaign_new_title),
            color = AppColors.ink,
            style = appText(20, FontWeight.Bold),
        )
        Text(
            stringResource(R.string.cp_campaign_new_hint),
            color = AppColors.body,
            style = appText(14),
        )

        // Station multi-select list
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            Text(stringResource(R.string.cp_stations), color = AppColors.ink, style = appText(14, FontWeight.SemiBold))
            // Tapping a station toggles its id in an immutable Set, so duplicates cannot occur.
            // For example, {3} plus a tap on 5 gives {3, 5}, and a further tap on 3 gives {5}.
            stations.forEach { s ->
                val selected = s.id in selectedStations.value
                // Each tap replaces the set with a new one, so Compose sees a new value and
                // recomposes the highlight. Taps are disabled while submitting.
                Surface(
                    onClick = { selectedStations.value = if (selected) selectedStations.value - s.id else selectedStations.value + s.id },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !submitting,
                    shape = RoundedCornerShape(14.dp),
                    color = if (selected) AppColors.accentSoft else AppColors.background,
                    border = if (selected) BorderStroke(1.5.dp, AppColors.accent) else null,
                ) {
                    Row(
                        Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            if (selected) AppIcons.CheckCircle else AppIcons.Store,
                            null,
                            modifier = Modifier.size(20.dp),
                            tint = if (selected) AppColors.accent else AppColors.muted,
                        )
                        // A station without a name is shown as a dash rather than left blank.
                        Text(s.name ?: "—", color = AppColors.ink, style = appText(15, if (selected) FontWeight.Bold else FontWeight.Medium))
                    }
                }
            }
        }

        // Input is normalised on every keystroke: digits become Latin, anything that is not 0–9 is
        // dropped, and the text is cut to two characters. So "۴۵%" becomes "45" and "123" becomes
        // "12". The field can therefore never hold more than 99, and the minPercent..maxPercent
        // range is checked only at submit.
        AppTextField(
            percentText.value,
            { percentText.value = it.toLatinDigits().filter { c -> c in '0'..'9' }.take(2) },
            Modifier,
            stringResource(R.string.cp_campaign_percent),
            "۳۰",
            singleLine = true,
            enabled = !submitting,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            trailing = { Text("%") },
        )
        Text(
            stringResource(R.string.cp_campaign_percent_hint),
            color = AppColors.muted,
            style = appText(12),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            // Digits are made Latin and the text is cut to 16 characters, which is exactly the
            // length of yyyy/MM/dd HH:mm. Separators are not filtered, so the user types the
            // slashes, the space and the colon.
            AppTextField(
                startAt.value,
                { startAt.value = it.toLatinDigits().take(16) },
                Modifier.weight(1f),
                stringResource(R.string.cp_campaign_starts),
                "۱۴۰۵/۰۸/۰۵ ۰۸:۰۰",
                singleLine = true,
                enabled = !submitting,
                textStyle = appText(15),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            // This field follows the same 16-character rule as the start field. It is validated
            // against the same pattern, independently of the start date.
            AppTextField(
                endAt.value,
                { endAt.value = it.toLatinDigits().take(16) },
                Modifier.weight(1f),
                stringResource(R.string.cp_campaign_ends),
                "۱۴۰۵/۰۸/۰۵ ۱۷:۰۰",
                singleLine = true,
                enabled = !submitting,
                textStyle = appText(15),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        }
        Text(
            stringResource(R.string.cp_campaign_dates_hint),
            color = AppColors.muted,
            style = appText(12),
        )

        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            Text(stringResource(R.string.cp_description_optional), color = AppColors.ink, style = appText(14, FontWeight.SemiBold))
            // The note is stored exactly as typed. It is trimmed only when the request is built.
            AppNoteInput(
                description.value,
                { description.value = it },
                maxLength = 2000,
                enabled = !submitting,
            )
        }

        // error holds a string resource id rather than text, so the message is resolved in the
        // current locale and a null value hides the line.
        error.value?.let { Text(stringResource(it), color = AppColors.fail, style = appText(13)) }

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            AppButton(
                stringResource(R.string.cp_submit_request),
                {
                    // The checks run in a fixed order (stations, then percent, then both dates)
                    // and the first one that fails sets the single message shown. For example, no
                    // station and an empty percent give the stations error, and percent "5" with
                    // minPercent 10 gives the percent error. Dates are trimmed before matching.
                    val percent = percentText.value.toIntOrNull()
                    error.value = when {
                        selectedStations.value.isEmpty() -> R.string.cp_campaign_error_stations
                        percent == null || percent !in minPercent..maxPercent -> R.string.cp_campaign_error_percent
                        !dateRegex.matches(startAt.value.trim()) || !dateRegex.matches(endAt.value.trim()) -> R.string.cp_campaign_error_dates
                        else -> null
                    }
                    // Reaching this branch means the percent check passed, so percent is non-null
                    // and the !! cannot throw here. The dialog does not close itself; whether it
                    // closes is left to the caller through onSubmit and saving.
                    if (error.value == null) onSubmit(
                        NewCampaignRequest(
                            stationIds = selectedStations.value.toList(),
                            percent = percent!!,
                            startsAt = startAt.value.trim(),
                            endsAt = endAt.value.trim(),
                            description = description.value.trim(),
                        )
                    )
                },
                modifier = Modifier.weight(1f),
                loading = submitting,
                icon = AppIcons.Send,
                height = 52.dp,
                textStyle = appText(16, FontWeight.SemiBold),
            )
            // Dismiss is disabled while a submission is in progress, so the form cannot be closed
            // from this button mid-request.
            AppButton(
                stringResource(R.string.action_dismiss),
                onDismiss,
                modifier = Modifier.weight(1f),
                style = AppButtonStyle.Outlined,
                enabled = !submitting,
                height = 52.dp,
                textStyle = appText(16, FontWeight.SemiBold),
            )
        }
    }
}

// Status of a campaign with its dates, decision and invoice facts.
@Composable
fun StatusCard(campaign: Campaign) {
    // Optional facts appear only when their fields are present. Labels depend on the exact status
    // strings "rejected" and "cancelled".
    AppCard {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                stringResource(R.string.cp_status), style = appText(16, FontWeight.Bold),
                color = AppColors.ink, modifier = Modifier.weight(1f),
            )
            StatusPill(status = campaign.status, label = campaign.statusLabel)
        }
        FactRow(stringResource(R.string.cp_filed_at), AppFormat.dateTime(campaign.createdAt))
        // Any decided status other than "rejected" is labelled as approved. For example, a decided
        // campaign whose status is "cancelled" still shows the approved-at label.
        campaign.decidedAt?.let {
            val labelRes = if (campaign.status == "rejected") R.string.cp_rejected_at else R.string.cp_approved_at
            FactRow(stringResource(labelRes), AppFormat.dateTime(it))
        }
        // The decision note is only shown as a rejection reason.
        campaign.decisionNote?.takeIf { it.isNotBlank() && campaign.status == "rejected" }?.let {
            FactRow(stringResource(R.string.cp_rejection_reason), it)
        }
        campaign.stoppedAt?.let {
            // A stop time is labelled as a cancellation only for the status "cancelled"; every
            // other status gets the stopped-at label.
            val labelRes = if (campaign.status == "cancelled") R.string.cp_cancelled_at else R.string.cp_stopped_at
            FactRow(stringResource(labelRes), AppFormat.dateTime(it))
        }
        // The stop reason is shown for any status, as long as it is not blank.
        campaign.stopReason?.takeIf { it.isNotBlank() }?.let {
            FactRow(stringResource(R.string.cp_reason), it)
        }
        campaign.invoiceDueAt?.let { FactRow(stringResource(R.string.cp_invoice_due), AppFormat.dateTime(it)) }
        // Invoiced without an invoice id means the campaign had no sales.
        if (campaign.invoicedAt != null && campaign.invoiceId == 0L) {
            // This row appears only when invoiceId is exactly 0L and invoicedAt is set. A nonzero
            // invoice id adds no invoice row in this card.
            FactRow(
                stringResource(R.string.cp_invoice),
                stringResource(R.string.cp_campaign_no_sales),
            )
        }
        campaign.description?.takeIf { it.isNotBlank() }?.let {
            FactRow(stringResource(R.string.cp_description), it)
        }
    }
}

/**
 * The card gets no onClick, so an order row is display-only. Its content is delegated to
 * CampaignOrderRowContent.
 */
@Composable
fun CampaignOrderRow(order: CampaignOrder) {
    AppCard(corner = 18.dp, contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)) {
        CampaignOrderRowContent(order)
    }
}

// Confirmation dialog for stopping a campaign; the entered reason survives recreation.
@Composable
fun StopDialog(
    pending: Boolean,
    busy: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // The reason starts empty for each new dialog and is kept across configuration changes.
    val reason = rememberSaveable { mutableStateOf("") }
    // Dismissal is ignored while a stop request is in progress.
    val onDismissRequest: () -> Unit = remember(busy, onDismiss) { { if (!busy) onDismiss() } }
    // Only the guarded callback goes to the Dialog. The card's Dismiss button gets the raw
    // onDismiss, but that button is disabled while busy, so neither path closes the dialog
    // mid-request.
    Dialog(onDismissRequest = onDismissRequest) {
        // The reason is held here and passed down as state, so the card renders it without owning
        // it.
        StopCampaignDialogCard(pending, reason, busy, onConfirm, onDismiss)
    }
}

// Content of the stop / withdraw campaign dialog: title, message, optional reason
// and the confirm / dismiss buttons. The confirm button passes the entered reason on.
@Composable
private fun StopCampaignDialogCard(
    withdraw: Boolean,
    reason: MutableState<String>,
    busy: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The pending flag arrives as withdraw and decides the title, the message and the confirm
    // label. The reason field and the buttons are the same in both modes.
    Surface(
        modifier = Modifier.widthIn(max = 460.dp),
        shape = RoundedCornerShape(24.dp),
        color = AppColors.surface
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Text(
                stringResource(if (withdraw) R.string.cp_campaign_withdraw_title else R.string.cp_campaign_stop_title),
                color = AppColors.ink,
                style = appText(20, FontWeight.Bold)
            )
            Text(
                stringResource(if (withdraw) R.string.cp_campaign_withdraw_message else R.string.cp_campaign_stop_message),
                color = AppColors.body,
                style = appText(15)
            )
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    stringResource(R.string.cp_reason_optional),
                    color = AppColors.ink,
                    style = appText(14, FontWeight.SemiBold)
                )
                AppNoteInput(
                    value = reason.value,
                    onValueChange = { reason.value = it },
                    maxLength = 2000,
                    enabled = !busy
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The reason is passed on exactly as typed, untrimmed and possibly empty, because
                // it is optional.
                AppButton(
                    text = stringResource(if (withdraw) R.string.cp_campaign_withdraw else R.string.cp_campaign_stop),
                    modifier = Modifier.weight(1f),
                    style = AppButtonStyle.DangerFilled,
                    loading = busy,
                    height = 52.dp,
                    textStyle = appText(16, FontWeight.SemiBold),
                    onClick = { onConfirm(reason.value) }
                )
                // Disabled while busy, which matches the dismissal guard in StopDialog.
                AppButton(
                    text = stringResource(R.string.action_dismiss),
                    modifier = Modifier.weight(1f),
                    style = AppButtonStyle.Outlined,
                    enabled = !busy,
                    height = 52.dp,
                    textStyle = appText(16, FontWeight.SemiBold),
                    onClick = onDismiss
                )
            }
        }
    }
}
