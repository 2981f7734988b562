package ir.brivera.app.ui.company

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.brivera.app.data.model.NewCampaignRequest
import ir.brivera.app.data.model.StationRef
import ir.brivera.app.ui.theme.AppColors

// The new-campaign dialog; a single station is preselected.
@Composable
private fun NewCampaignDialog(
    stations: List<StationRef>,
    minPercent: Int,
    maxPercent: Int,
    saving: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (NewCampaignRequest) -> Unit,
) {
    var stationIds by rememberSaveable {
        // The initializer runs once; a later change to stations does not reselect. Only a
        // one-station list starts preselected.
        mutableStateOf(if (stations.size == 1) setOf(stations.first().id) else emptySet<Long>())
    }
    // Kept as raw text so partial input survives recreation.
    var quantity by rememberSaveable { mutableStateOf("") }
    var pricePerLiter by rememberSaveable { mutableStateOf("") }
    var dueAt by rememberSaveable { mutableStateOf("") }
    var companionPhone by rememberSaveable { mutableStateOf("") }
    // Unlike the other fields, this uses remember rather than rememberSaveable, so the chosen
    // discount is lost on configuration change while the typed text survives.
    var discountPercent by remember { mutableStateOf<Int?>(null) }
    // Expected format of the due date: yyyy/MM/dd HH:mm
    val datePattern = Regex("^\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}$")

    // onDismiss fires on back press or outside tap.
    Dialog(onDismiss) {
        Surface(
            modifier = Modifier.widthIn(max = 480.dp),
            shape = RoundedCornerShape(24.dp),
            color = AppColors.surface,
        ) {
            newCampaignDialogContent(
                stationIds,
                quantity,
                stations,
                pricePerLiter,
                dueAt,
                companionPhone,
                discountPercent,
                saving,
                minPercent,
                maxPercent,
                datePattern,
                onDismiss,
                onSubmit,
            )
        }
    }
}
