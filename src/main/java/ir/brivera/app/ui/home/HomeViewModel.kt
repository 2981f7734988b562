/*
 * Holds the home screen's state: a profile mirrored from the session, and a HomeUiState built by
 * merging three concurrent fetches. Each onResumed call starts a refresh, which launches the
 * requests in viewModelScope, waits for all three, then writes one combined copy of the state,
 * keeping earlier orders and announcements when their fetch fails.
 */
package ir.brivera.app.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.network.ServerClock
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.core.session.SessionState
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Profile
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val session: SessionManager,
    private val repository: ModaamRepository,
    private val clock: ServerClock,
) : ViewModel() {

    /**
     * Null whenever the session is not SignedIn; Eagerly starts collecting at construction, with
     * session.profile as the value until the first emission.
     */
    val profile: StateFlow<Profile?> =
        session.state
            .map { (it as? SessionState.SignedIn)?.profile }
            .stateIn(viewModelScope, SharingStarted.Eagerly, session.profile)

    private val _state = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> = _state.asStateFlow()

    /**
     * Set after the first refresh completes, so later resumes refresh quietly without raising the
     * refreshing flag.
     */
    private var loaded = false

    fun now(): Instant = clock.now()

    fun onResumed() {
        if (loaded) refresh(quiet = true) else refresh()
    }

    fun refresh(quiet: Boolean = false) {
        // A quiet refresh leaves refreshing false, so it does not trigger this early return for
        // later calls.
        if (_state.value.refreshing) return
        _state.value = _state.value.copy(refreshing = !quiet)
        viewModelScope.launch {
            // هر سه درخواست موازی اجرا می‌شوند؛ فقط خطای پروفایل در وضعیت ثبت می‌شود.
            val profileJob = async { session.refreshProfile() }
            val ordersJob = async { repository.orders() }
            val announcementsJob = async { repository.announcements() }
            val profileResult = profileJob.await()
            val ordersResult = ordersJob.await()
            val announcementsResult = announcementsJob.await()
            loaded = true
            // If orders returns 8 items, the state keeps the first 5; on failure the previous list
            // stays, and ordersLoaded remains true once any fetch succeeded. Error resets to null
            // whenever the profile refresh did not fail.
            _state.value = _state.value.copy(
                refreshing = false,
                orders = (ordersResult as? ApiResult.Success)?.data?.take(5) ?: _state.value.orders,
                ordersLoaded = _state.value.ordersLoaded || ordersResult is ApiResult.Success,
                announcements = (announcementsResult as? ApiResult.Success)?.data
                    ?: _state.value.announcements,
                error = (profileResult as? ApiResult.Failure)?.error,
            )
        }
    }
}
