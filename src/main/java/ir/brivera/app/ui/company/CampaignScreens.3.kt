package ir.brivera.app.ui.company

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.brivera.app.R
import ir.brivera.app.core.text.toLatinDigits
import ir.brivera.app.data.model.NewCampaignRequest
import ir.brivera.app.data.model.StationRef
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppNoteInput
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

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
    // The height is capped and scrolls, so long station lists stay inside the dialog.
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
            stations.forEach { s ->
                val selected = s.id in selectedStations.value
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
                            if (selected) AppIcons.checkCircle else AppIcons.store,
                            null,
                            modifier = Modifier.size(20.dp),
                            tint = if (selected) AppColors.accent else AppColors.muted,
                        )
                        // A station without a name still gets a visible row label.
                        Text(s.name ?: "—", color = AppColors.ink, style = appText(15, if (selected) FontWeight.Bold else FontWeight.Medium))
                    }
                }
            }
        }

        AppTextField(
            percentText.value,
            { percentText.value = it.toLatinDigits().filter { c -> c in '0'..'9' }.take(2) },
            null,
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
            AppNoteInput(
                description.value,
                { description.value = it },
                maxChars = 2000,
                enabled = !submitting,
            )
        }

        // error holds a string resource id. Null hides the line.
        error.value?.let { Text(stringResource(it), color = AppColors.fail, style = appText(13)) }

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            AppButton(
                stringResource(R.string.cp_submit_request),
                {
                    val percent = percentText.value.toIntOrNull()
                    // The first failing rule wins and only its message is shown. Stations are
                    // checked before percent, and percent before dates. A passing submit clears
                    // any earlier error.
                    error.value = when {
                        selectedStations.value.isEmpty() -> R.string.cp_campaign_error_stations
                        percent == null || percent !in minPercent..maxPercent -> R.string.cp_campaign_error_percent
                        // Values are trimmed before matching, and the same trimmed strings are
                        // sent in the request.
                        !dateRegex.matches(startAt.value.trim()) || !dateRegex.matches(endAt.value.trim()) -> R.string.cp_campaign_error_dates
                        else -> null
                    }
                    // Reached only when the checks above set no error, so percent is non-null and
                    // within minPercent..maxPercent, which makes the non-null assertion hold.
                    if (error.value == null) onSubmit(
                        NewCampaignRequest(
                            storeIds = selectedStations.value.toList(),
                            targetPercent = percent!!,
                            startAt = startAt.value.trim(),
                            endAt = endAt.value.trim(),
                            customerDescription = description.value.trim(),
                        )
                    )
                },
                modifier = Modifier.weight(1f),
                loading = submitting,
                icon = AppIcons.send,
                minHeight = 52.dp,
                textStyle = appText(16, FontWeight.SemiBold),
            )
            AppButton(
                stringResource(R.string.action_dismiss),
                onDismiss,
                modifier = Modifier.weight(1f),
                style = AppButtonStyle.Outlined,
                enabled = !submitting,
                minHeight = 52.dp,
                textStyle = appText(16, FontWeight.SemiBold),
            )
        }
    }
}
