/*
 * Backs the charges tab by handing the repository's charges function to ListViewModel, which does
 * the list loading. The wallets flow follows the session state, and onResumed pairs a profile
 * refresh with a list reload.
 */
package ir.brivera.app.ui.wallet

import androidx.lifecycle.viewModelScope
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.core.session.SessionState
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Charge
import ir.brivera.app.data.model.Wallet
import ir.brivera.app.ui.common.ListViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChargesViewModel @Inject constructor(
    repository: ModaamRepository,
    private val session: SessionManager,
) : ListViewModel<Charge>(repository::charges) {

    /** Wallets of the signed-in profile in display order; empty when signed out. */
    val wallets: StateFlow<List<Wallet>> =
        session.state
            .map { (it as? SessionState.SignedIn)?.profile?.walletsInOrder.orEmpty() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, session.profile?.walletsInOrder.orEmpty())

    /** Refreshes the profile and reloads the charge list. */
    fun onResumed() {
        // This is launched rather than awaited, so refresh() below starts without waiting for the
        // profile call to finish.
        viewModelScope.launch { session.refreshProfile() }
        refresh()
    }
}
