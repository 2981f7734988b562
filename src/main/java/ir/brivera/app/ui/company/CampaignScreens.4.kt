package ir.brivera.app.ui.company

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.model.Campaign
import ir.brivera.app.data.model.CampaignOrder
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

// Status of a campaign with its dates, decision and invoice facts.
@Composable
private fun StatusCard(campaign: Campaign) {
    AppCard {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                stringResource(R.string.cp_status), style = appText(16, FontWeight.Bold),
                color = AppColors.ink, modifier = Modifier.weight(1f),
            )
            // The pill gets both the raw status and its display label, so the two must come from
            // the same campaign.
            StatusPill(status = campaign.status, label = campaign.statusLabel)
        }
        FactRow(stringResource(R.string.cp_filed_at), AppFormat.dateTime(campaign.createdAt))
        campaign.decidedAt?.let {
            // Any status other than "rejected" labels the decision time as approval, so new
            // decision statuses fall under the approved label.
            val labelRes = if (campaign.status == "rejected") R.string.cp_rejected_at else R.string.cp_approved_at
            FactRow(stringResource(labelRes), AppFormat.dateTime(it))
        }
        // The decision note is only shown as a rejection reason.
        campaign.decisionNote?.takeIf { it.isNotBlank() && campaign.status == "rejected" }?.let {
            FactRow(stringResource(R.string.cp_rejection_reason), it)
        }
        campaign.stoppedAt?.let {
            // Only "cancelled" changes the label; every other status with a stop time reads as
            // stopped.
            val labelRes = if (campaign.status == "cancelled") R.string.cp_cancelled_at else R.string.cp_stopped_at
            FactRow(stringResource(labelRes), AppFormat.dateTime(it))
        }
        // The stop reason shows whatever the status, while blank text is skipped like the decision
        // note.
        campaign.stopReason?.takeIf { it.isNotBlank() }?.let {
            FactRow(stringResource(R.string.cp_reason), it)
        }
        // The due date shows whenever it is set, even before the campaign is invoiced.
        campaign.invoiceDueAt?.let { FactRow(stringResource(R.string.cp_invoice_due), AppFormat.dateTime(it)) }
        // Invoiced without an invoice id means the campaign had no sales.
        if (campaign.invoicedAt != null && campaign.invoiceId == 0L) {
            FactRow(
                stringResource(R.string.cp_invoice),
                stringResource(R.string.cp_campaign_no_sales),
            )
        }
        // Blank descriptions are hidden, not shown as an empty row.
        campaign.description?.takeIf { it.isNotBlank() }?.let {
            FactRow(stringResource(R.string.cp_description), it)
        }
    }
}

@Composable
private fun CampaignOrderRow(order: CampaignOrder) {
    AppCard(cornerRadius = 18.dp, contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)) {
        campaignOrderRowContent(order)
    }
}
