/*
 * Holds a station's tank list, loaded through LoadViewModel, plus a map of amounts the reseller
 * types or fills in per tank. changes() compares those amounts with each tank's capacity. save()
 * sends only the amounts that differ, then swaps in the repository's result and clears the typed
 * map.
 */
package ir.brivera.app.ui.reseller

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.R
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Tank
import ir.brivera.app.data.model.TankAmount
import ir.brivera.app.ui.navigation.StationRefillRoute
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Refilling a station's tanks. */
@HiltViewModel
class RefillViewModel @Inject constructor(
    private val repository: ModaamRepository,
    savedStateHandle: SavedStateHandle,
) : LoadViewModel<List<Tank>>({
    /**
     * This loader is passed to the superclass constructor, so it reads the route itself instead of
     * using the route property below.
     */
    val route = savedStateHandle.toRoute<StationRefillRoute>()
    repository.stationTanks(route.id)
}) {

    val route = savedStateHandle.toRoute<StationRefillRoute>()

    /** The refill this reseller is still typing, keyed by [Tank.key]. */
    private val _typed = MutableStateFlow<Map<String, String>>(emptyMap())
    val typed: StateFlow<Map<String, String>> = _typed.asStateFlow()

    fun type(tank: Tank, raw: String) {
        _typed.value = _typed.value + (tank.key to digitsOf(raw, 7))
    }

    /** Fill a tank all the way. */
    fun fill(tank: Tank) {
        _typed.value = _typed.value + (tank.key to tank.fullCapacity.toString())
    }

    /** What the reseller has actually changed. */
    fun changes(): List<TankAmount> = state.value.data.orEmpty().mapNotNull { tank ->
        val amount = _typed.value[tank.key]?.toLongOrNull() ?: return@mapNotNull null

        // An amount equal to the tank's current capacity counts as no change, so a tank of
        // capacity 500 with 500 typed is left out. Text that does not parse as a number is skipped
        // the same way.
        if (amount == tank.capacity) null
        else TankAmount(tank.ingredientId, tank.rep, amount)
    }

    fun save() {
        val refill = changes()
        if (refill.isEmpty()) return

        // On success the returned tanks replace the loaded list and the typed map is cleared, so
        // changes() stays empty until the reseller types again.
        write(
            done = R.string.rs_refill_saved,
            call = { repository.refillStation(route.id, refill) },
            onSuccess = {
                mutableState.value = mutableState.value.copy(data = it)
                _typed.value = emptyMap()
            },
        )
    }
}
