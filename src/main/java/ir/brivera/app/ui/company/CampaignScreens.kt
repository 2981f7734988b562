package ir.brivera.app.ui.company

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import ir.brivera.app.core.text.toPersian
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.Campaign
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * One tappable card per campaign: icon badge, title with status pill, time window and counts, with
 * the cost on the trailing side.
 */
@Composable
private fun CampaignRow(campaign: Campaign, onClick: () -> Unit) {
    AppCard(corner = 18.dp, padding = PaddingValues(16.dp, 14.dp), onClick = onClick) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            IconBadge(AppIcons.megaphone, size = 44.dp, corner = 14.dp, background = AppColors.accentSoft, tint = AppColors.accent)
            // weight(1f) gives this column all width left after the badge and the cost column, so
            // long text wraps here instead of pushing the amount off the row.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The id is turned into a string before its digits are converted; the percent
                    // goes to toPersian directly.
                    Text(stringResource(R.string.cp_campaign_n, toPersianDigits(campaign.id.toString()), toPersian(campaign.percent)), style = appText(15, FontWeight.SemiBold), color = AppColors.ink)
                    StatusPill(campaign.status, campaign.statusLabel)
                }
                // Two formatted timestamps can run past one line; maxLines = 2 caps the row
                // height.
                Text(
                    stringResource(R.string.cp_campaign_window, AppFormat.dateTime(campaign.startsAt), AppFormat.dateTime(campaign.endsAt)),
                    style = appText(12), color = AppColors.muted, maxLines = 2
                )
                Text(
                    facts(
                        stringResource(R.string.cp_campaign_stations, toPersian(campaign.stationsCount)),
                        stringResource(R.string.cp_campaign_orders, AppFormat.count(campaign.orders))
                    ),
                    style = appText(12), color = AppColors.muted
                )
            }
            // Cost so far, aligned to the trailing edge
            Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Top) {
                // The amount shown is campaign.share, which the label below calls cost so far.
                Text(AppFormat.amount(campaign.share), style = appText(15, FontWeight.Bold), color = AppColors.ink)
                Text(stringResource(R.string.cp_campaign_cost_so_far), style = appText(11), color = AppColors.muted)
            }
        }
    }
}
