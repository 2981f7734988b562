package ir.brivera.app.ui.reseller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.data.model.ResellerStation
import ir.brivera.app.ui.company.PagedListBody
import ir.brivera.app.ui.company.facts
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.icons.AppIcons

/** ۳) ایستگاه‌ها: فهرست + کارت. */

/** فهرست مرجع ایستگاه‌ها — ردیف کارت؛ نشان حالت با AppPill معنایی (جمع‌شده خنثی، پشتیبانی
 *  هشداری، فعال سبز، غیرفعال قرمز). */
@Composable
fun StationsScreen(onBack: () -> Unit, onStation: (ResellerStation) -> Unit, viewModel: StationsViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Invalidate on every resume so the list is reloaded after returning from a station screen.
    // There is nothing to undo on pause.
    LifecycleResumeEffect(Unit) {
        viewModel.invalidate()
        onPauseOrDispose { }
    }

    PanelScreen(stringResource(R.string.rs_stations), onBack) {
        // Rows are keyed by station id, so ids must be unique across all loaded pages, because a
        // lazy list rejects duplicate keys.
        PagedListBody(
            state = state, onRefresh = { viewModel.refresh() }, onRetryAppend = viewModel::retryAppend,
            itemIcon = AppIcons.store,
            empty = stringResource(R.string.rs_stations_empty),
            errorTitle = stringResource(R.string.cp_error_title),
        ) { stations ->
            items(stations.size, key = { stations[it].id }) { index ->
                val s = stations[index]
                PanelRow(
                    icon = AppIcons.store,
                    title = s.name ?: "—",
                    subtitle = facts(s.company, s.type),
                    onClick = { onStation(s) },
                ) { StationPill(s) }
            }
        }
    }
}

@Composable
private fun StationPill(station: ResellerStation) {
    // Order decides the badge: collected beats support mode, and support mode beats active. A
    // collected station shows the neutral pill even if it is active.
    when {
        station.isCollected -> AppPill(stringResource(R.string.rs_station_collected), PillTone.Neutral, height = 24.dp, fontSizeSp = 11)
        station.isSupportMode -> AppPill(stringResource(R.string.rs_station_support), PillTone.Warn, height = 24.dp, fontSizeSp = 11)
        station.isActive -> AppPill(stringResource(R.string.rs_station_on), PillTone.Pass, height = 24.dp, fontSizeSp = 11)
        else -> AppPill(stringResource(R.string.rs_station_off), PillTone.Fail, height = 24.dp, fontSizeSp = 11)
    }
}

/**
 * Only the active flag is read here, with the same on and off strings as stations.
 */
@Composable
private fun StatusPill(status: ClubStatus) {
    if (status.active) AppPill(stringResource(R.string.rs_station_on), PillTone.Pass)
    else AppPill(stringResource(R.string.rs_station_off), PillTone.Fail)
}
