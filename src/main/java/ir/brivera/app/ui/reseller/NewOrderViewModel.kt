/*
 * Keeps a draft order and turns it into an ingredient order request for the repository. The order
 * form itself is loaded by LoadViewModel from repository.orderForm(). The UI changes the draft
 * through the setter methods and then calls submit, which sends the request through write. The new
 * invoice id then goes to the created flow.
 */
package ir.brivera.app.ui.reseller

import androidx.lifecycle.viewModelScope
import ir.brivera.app.R
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.City
import ir.brivera.app.data.model.NewOrderRequest
import ir.brivera.app.data.model.OrderForm
import ir.brivera.app.data.model.OrderLine
import ir.brivera.app.data.model.OrderableItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class NewOrderViewModel @Inject constructor(
    private val repository: ModaamRepository,
) : LoadViewModel<OrderForm>({ repository.orderForm() }) {

    private companion object {
        /** Upper bound for the packs of one item. */
        const val MAX_PACKS = 10_000L
    }

    // Each setter swaps in a modified copy of the draft, so collectors of draft receive a new
    // OrderDraft after every change.
    private val _draft = MutableStateFlow(OrderDraft())
    val draft = _draft.asStateFlow()

    /** Id of the freshly placed invoice, sent once per placed order. */
    private val _created = Channel<Long>(Channel.BUFFERED)
    // With receiveAsFlow, each id reaches only one collector. The buffered channel keeps ids until
    // they are read.
    val created = _created.receiveAsFlow()

    // Packs are clamped to 0..MAX_PACKS, so 12000 becomes 10000 and -3 becomes 0. The entry is
    // keyed by ingredientId and replaces any earlier count for that item. Zero counts stay in the
    // map.
    fun setPacks(item: OrderableItem, packs: Long) {
        _draft.value = _draft.value.copy(
            packs = _draft.value.packs + (item.ingredientId to packs.coerceIn(0, MAX_PACKS)),
        )
    }

    fun pickDelivery(id: Long) {
        _draft.value = _draft.value.copy(deliveryTypeId = id)
    }

    fun pickDate(date: String) {
        _draft.value = _draft.value.copy(date = date)
    }

    fun pickCity(city: City?) {
        _draft.value = _draft.value.copy(city = city)
    }

    fun submit() {
        val draft = _draft.value
        // If the delivery type or the date is missing, submit returns without sending anything. An
        // empty item list is not checked here.
        val deliveryTypeId = draft.deliveryTypeId ?: return
        val date = draft.date ?: return

        // Zero-pack entries are dropped here. A null city sends 0 as deliveryCityId.
        val request = NewOrderRequest(
            deliveryTypeId = deliveryTypeId,
            deliveryAt = date,
            deliveryCityId = draft.city?.id ?: 0,
            items = draft.packs
                .filter { it.value > 0 }
                .map { OrderLine(ingredientId = it.key, qty = it.value) },
        )

        write(
            done = R.string.rs_order_placed,
            call = { repository.placeIngredientOrder(request) },
            onSuccess = { invoice -> viewModelScope.launch { _created.send(invoice.invoice.id) } },
        )
    }
}
