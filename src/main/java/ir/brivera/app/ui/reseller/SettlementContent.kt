/*
 * Renders one settlement order from a lazy list as a PanelRow with its title, station, creation
 * time and amount.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.model.SettlementOrder
import ir.brivera.app.ui.company.facts
import ir.brivera.app.ui.icons.AppIcons

@Composable
fun LazyItemScope.SettlementContent(items: List<Any?>, index: Int) {
          val order = items[index] as SettlementOrder
          PanelRow(
            icon = AppIcons.Cup,
            title = order.item ?: stringResource(R.string.rs_order_n, AppFormat.ltr(order.id.toString())),
            facts = facts(order.station, AppFormat.dateTime(order.createdAt)),
            amount = order.amount,
          )
}
