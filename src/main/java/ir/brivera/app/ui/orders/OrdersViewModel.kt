/*
 * Supplies ListViewModel with a loader that fetches orders from the injected repository.
 */
package ir.brivera.app.ui.orders

import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Order
import ir.brivera.app.ui.common.ListViewModel
import javax.inject.Inject

class OrdersViewModel @Inject constructor(
    repository: ModaamRepository,
) : ListViewModel<Order>({ repository.orders() })
