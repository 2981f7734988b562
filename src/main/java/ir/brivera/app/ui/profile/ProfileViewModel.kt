/*
 * Holds the profile form as Compose state, seeded from the session profile, and replaces it with a
 * copy on each edit. save validates locally, sets saving to block re-entry, then calls the
 * repository in viewModelScope. On success it refreshes the session, queues a confirmation and
 * runs the callback; on failure it shows the server's email error or the general message. One-off
 * messages go through a buffered channel exposed as a flow, so each one reaches a single
 * collector.
 */
package ir.brivera.app.ui.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.R
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.ui.UiText
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Editable Profile screen, pre-filled from the session profile. */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val session: SessionManager,
    private val repository: ModaamRepository,
) : ViewModel() {

    /**
     * Built once at construction, so later changes to session.profile do not reach the form; a
     * missing gender falls back to 0.
     */
    var state by mutableStateOf(
        session.profile.let { p ->
            ProfileUiState(
                name = p?.displayName.orEmpty(),
                email = p?.email.orEmpty(),
                gender = p?.gender?.toInt() ?: 0,
                mobile = p?.mobile.orEmpty(),
                company = p?.company?.name,
            )
        },
    )
        private set

    private val _messages = Channel<UiText>(Channel.BUFFERED)
    val messages: Flow<UiText> = _messages.receiveAsFlow()

    fun onName(value: String) {
        state = state.copy(name = value, nameInvalid = false)
    }

    fun onEmail(value: String) {
        // The value is trimmed here, so save sends email without trimming it again, unlike name.
        state = state.copy(email = value.trim(), emailInvalid = false)
    }

    fun onGender(value: Int) {
        state = state.copy(gender = value)
    }

    fun save(onSaved: () -> Unit) {
        val s = state
        // Ignores repeated taps while a request is in flight.
        if (s.saving) return
        val nameInvalid = s.name.isBlank()
        val emailInvalid = !EMAIL.matches(s.email)
        if (nameInvalid || emailInvalid) {
            state = s.copy(nameInvalid = nameInvalid, emailInvalid = emailInvalid)
            return
        }
        state = s.copy(saving = true)
        viewModelScope.launch {
            when (val r = repository.updateProfile(s.name.trim(), s.email, s.gender)) {
                is ApiResult.Success -> {
                    session.refreshProfile()
                    _messages.send(UiText.Res(R.string.profile_saved))
                    // Copies the current state rather than s, so edits made during the request are
                    // kept.
                    state = state.copy(saving = false)
                    onSaved()
                }
                is ApiResult.Failure -> {
                    val emailError = r.error.fieldErrors["email"]?.firstOrNull()
                    _messages.send(UiText.Plain(emailError ?: r.error.message))
                    state = state.copy(saving = false, emailInvalid = emailError != null)
                }
            }
        }
    }

    private companion object {
        val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    }
}
