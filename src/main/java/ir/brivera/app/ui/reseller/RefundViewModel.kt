/*
 * Loads one refund by the route's id through LoadViewModel. save() updates that refund and reloads
 * the detail once the update succeeds.
 */
package ir.brivera.app.ui.reseller

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.R
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Refund
import ir.brivera.app.data.model.RefundUpdateRequest
import ir.brivera.app.ui.navigation.RefundRoute
import javax.inject.Inject

/** A refund's detail. */
@HiltViewModel
class RefundViewModel @Inject constructor(
    private val repository: ModaamRepository,
    savedStateHandle: SavedStateHandle,
) : LoadViewModel<Refund>({
    val route = savedStateHandle.toRoute<RefundRoute>()
    repository.refund(route.id)
}) {

    // The id is read again here because the loader above runs inside the superclass constructor
    // and cannot use this property.
    private val id = savedStateHandle.toRoute<RefundRoute>().id

    fun save(isDone: Long, reference: String, card: String?) {
        // A reference that is blank after trimming is sent as null. The card number is sent
        // exactly as given, including null.
        write(
            done = R.string.rs_refund_saved,
            call = {
                repository.updateRefund(
                    id,
                    RefundUpdateRequest(
                        isDone = isDone,
                        reference = reference.trim().ifBlank { null },
                        cardNumber = card,
                    ),
                )
            },
            onSuccess = { reload() },
        )
    }
}
