/*
 * Loads one reseller station's detail through LoadViewModel, with the station id taken from the
 * navigation route held in SavedStateHandle, and offers write actions for the station's settings,
 * menu rows, recalculation and task commands. Each action passes a message string resource and a
 * repository call to write. The settings, menu and task actions also pass a success callback that
 * runs done.
 */
package ir.brivera.app.ui.reseller

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import ir.brivera.app.R
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.MenuRow
import ir.brivera.app.data.model.ResellerStation
import ir.brivera.app.data.model.StationDetail
import ir.brivera.app.data.model.StationTask
import ir.brivera.app.data.model.StationUpdateRequest
import ir.brivera.app.ui.navigation.ResellerStationRoute
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StationViewModel @Inject constructor(
    private val repository: ModaamRepository,
    savedStateHandle: SavedStateHandle
) : LoadViewModel<StationDetail>({ repository.resellerStation(savedStateHandle.toRoute<ResellerStationRoute>().id) }) {

    // Decoded again from the same SavedStateHandle, so it carries the same id the loader lambda
    // uses.
    val route = savedStateHandle.toRoute<ResellerStationRoute>()

    // Bumped after every successful write so observers can react to each save.
    private val _saved = MutableStateFlow(0)
    val saved: StateFlow<Int> = _saved.asStateFlow()

    // Increments the counter before calling reload, so two successful saves leave saved at 2.
    private fun done() { _saved.value = _saved.value + 1; reload() }

    // The name is trimmed before sending; " Main " is sent as "Main".
    fun saveStation(name: String, supportMode: Boolean, idleVideo: Boolean) =
        write(
            R.string.rs_station_saved,
            { repository.updateResellerStation(route.id, StationUpdateRequest(name.trim(), supportMode, idleVideo)) }
        ) { _: ResellerStation -> done() }

    fun saveMenu(row: MenuRow, price: Long, active: Boolean) =
        write(
            R.string.rs_menu_saved,
            { repository.updateStationMenu(route.id, row.id, price, active) }
        ) { _: MenuRow -> done() }

    // Passes no success callback, so done does not run: saved stays unchanged and no reload is
    // requested here.
    fun recalculate() =
        write(R.string.rs_recalculated, { repository.recalculateStation(route.id) })

    // The command string is passed to the repository unchanged.
    fun send(command: String) =
        write(
            R.string.rs_task_sent,
            { repository.sendStationTask(route.id, command) }
        ) { _: StationTask -> done() }
}
