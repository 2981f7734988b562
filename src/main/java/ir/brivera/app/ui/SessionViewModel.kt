package ir.brivera.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.core.session.SessionState
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.domain.UpdateDecision
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Exposes the [SessionState] and the result of the startup version check as a one-shot [update]
 * decision.
 */
@HiltViewModel
class SessionViewModel @Inject constructor(
    private val session: SessionManager,
    private val repository: ModaamRepository,
) : ViewModel() {
    val state: StateFlow<SessionState> = session.state

    private val _update = MutableStateFlow<UpdateDecision.Available?>(null)
    val update = _update.asStateFlow()

    /**
     * Limits checkVersion to one request per view model instance.
     */
    private var checkedVersion = false

    init {
        checkVersion()
    }

    /** Checks the app version once; only an available update is surfaced. */
    fun checkVersion() {
        if (checkedVersion) return
        // Set before launching, so a second call during the request returns early.
        checkedVersion = true
        viewModelScope.launch {
            val res = repository.appVersion()
            // A failed request leaves update null and is not retried, because the flag stays set.
            if (res is ApiResult.Success) {
                _update.value =
                    UpdateDecision.of(res.data, "2.5.2", 16L)
                        // The safe cast drops every non-Available decision, leaving the value
                        // null.
                        as? UpdateDecision.Available
            }
        }
    }

    /** Dismiss a *non-forced* prompt; a forced update can never be dismissed. */
    fun dismissUpdate() {
        val current = _update.value
        if (current != null && !current.forced) _update.value = null
    }

    fun retry() = session.retry()

    fun signOut() = session.signOut()
}
