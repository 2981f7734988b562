/*
 * Loads the card list through the inherited list fetch of repository.cards() and adds cards
 * through repository.addCard. The saving flag stays true for the whole add request, so overlapping
 * adds are dropped. A success sends Added and reloads the list, and a NotFound failure maps to
 * Unavailable.
 */
package ir.brivera.app.ui.cards

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.core.network.ApiError
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.BankCard
import ir.brivera.app.ui.common.ListViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Lists the user's bank cards and adds new ones. */
@HiltViewModel
class CardsViewModel @Inject constructor(
    private val repository: ModaamRepository,
) : ListViewModel<BankCard>(fetch = { repository.cards() }) {

    private val _saving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = _saving.asStateFlow()

    // Each message is received by one collector, and messages sent while nobody collects wait in
    // the buffer.
    private val _messages = Channel<CardsMessage>(Channel.BUFFERED)
    val messages: Flow<CardsMessage> = _messages.receiveAsFlow()

    fun add(cardNumber: String) {
        // A second tap during a running add returns here, so only one request is sent.
        if (_saving.value) return
        _saving.value = true
        viewModelScope.launch {
            when (val result = repository.addCard(cardNumber)) {
                is ApiResult.Success -> {
                    _messages.send(CardsMessage.Added)
                    // Reloads the list so the new card appears after the Added message.
                    refresh()
                }
                is ApiResult.Failure -> _messages.send(
                    if (result.error.kind == ApiError.Kind.NotFound) {
                        CardsMessage.Unavailable
                    } else {
                        CardsMessage.Failed(result.error.message)
                    },
                )
            }
            // Runs after either outcome, which lets add accept the next card.
            _saving.value = false
        }
    }
}
