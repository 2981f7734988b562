/*
 * Renders the row at index i of a lazy city list; the click handler is remembered keyed on both
 * onPick and city, so recomposition reuses the same CityPickAction until either one changes.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.brivera.app.data.model.City
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** Item content for the city list: one clickable row per city that
 *  passes the city to `onPick`. */
@Composable
fun LazyItemScope.CityItemContent(items: List<City>, onPick: (City) -> Unit, i: Int) {
        // i must be a valid index into items, or the lookup throws IndexOutOfBoundsException.
        val city = items[i]
        // A city whose name is null still gets a clickable row, shown as a dash.
        Text(
            text = city.name ?: "—",
            style = appText(14),
            color = AppColors.ink,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onPick, city) { CityPickAction(onPick, city) })
                .padding(vertical = 12.dp),
        )
}
