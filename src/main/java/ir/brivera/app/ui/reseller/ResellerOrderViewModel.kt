/*
 * Loads one reseller order by giving `LoadViewModel` a suspend loader that reads the order id from
 * the saved navigation route and asks the repository for that order.
 */
package ir.brivera.app.ui.reseller

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.ResellerOrder
import ir.brivera.app.ui.navigation.ResellerOrderRoute
import javax.inject.Inject

class ResellerOrderViewModel @Inject constructor(
    repository: ModaamRepository,
    savedStateHandle: SavedStateHandle,
) : LoadViewModel<ResellerOrder>(
    {
        val id = savedStateHandle.toRoute<ResellerOrderRoute>().id
        repository.resellerOrder(id)
    },
)
