package ir.brivera.app.ui.company

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersian
import ir.brivera.app.data.model.CampaignOrder
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

// The composable that lays out the contents of a single campaign order row.

@Composable
private fun ColumnScope.CampaignOrderRowContent(order: CampaignOrder) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        IconBadge(AppIcons.cup, size = 42.dp, iconSize = 13.dp)
        // Weight 1 gives this column the leftover width, so the share column keeps its natural
        // size and long text ellipsizes.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A null or blank drink falls back to a labelled placeholder carrying the order id
                // in Persian digits, so the row is never empty.
                Text(
                    text = order.drink?.takeIf { it.isNotBlank() } ?: stringResource(R.string.orders_item_unknown, order.orderId.toPersian()),
                    style = appText(14, FontWeight.SemiBold), color = AppColors.Ink, maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
                // The status pill appears only for non-billable orders, paired with the raw order
                // state.
                if (!order.billable) StatusPill("rejected", order.state)
            }
            Text(
                text = facts(order.station, AppFormat.dateTime(order.soldAt)),
                style = appText(12), color = AppColors.Muted, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
            // Original price comes first, then the customer price.
            Text(
                stringResource(R.string.cp_campaign_order_split, AppFormat.amount(order.priceOriginal), AppFormat.amount(order.priceCustomer)),
                style = appText(12), color = AppColors.Muted,
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
            // A non-billable order still shows its share, but struck through and muted so it reads
            // as not counted.
            Text(
                AppFormat.amount(order.share),
                style = appText(15, FontWeight.Bold).let { if (!order.billable) it.copy(textDecoration = TextDecoration.LineThrough) else it },
                color = if (order.billable) AppColors.Ink else AppColors.Muted,
            )
            Text(stringResource(R.string.cp_campaign_share_short), style = appText(11), color = AppColors.Muted)
        }
    }
}
