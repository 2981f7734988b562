package ir.brivera.app.ui.company

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.brivera.app.R
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.text.toLatinDigits
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.CompanyUpdateRequest
import ir.brivera.app.ui.UiText

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The editable company-details form. On creation it loads the company account onto the form
 * fields; the mobile, telephone and email edits are cleaned here as they are typed. [save]
 * validates locally first (an 11-digit mobile starting with `09`, a non-blank telephone, a basic
 * email, a non-blank name and address), then sends one update and reports the outcome: success,
 * or the server's message.
 */
class CompanyDetailsViewModel @Inject constructor(
    private val repository: ModaamRepository,
) : ViewModel() {

    var state by mutableStateOf(CompanyDetailsState())
        private set

    /**
     * The buffered channel keeps messages sent while no collector is active. receiveAsFlow hands
     * each message to one collector only.
     */
    private val _messages = Channel<UiText>(Channel.BUFFERED)
    val messages: Flow<UiText> = _messages.receiveAsFlow()

    init {
        load()
    }

    /** Loads the account onto the form; a failure keeps the error in the state. */
    fun load() {
        // Clears the earlier error so a retry shows loading rather than the old failure.
        state = state.copy(loading = true, error = null)
        viewModelScope.launch {
            // Success replaces the whole state, so edits, invalid marks and the saving flag all
            // reset to the loaded values.
            when (val result = repository.company()) {
                is ApiResult.Success -> state = CompanyDetailsState(
                    loading = false,
                    walletId = result.data.walletId,
                    name = result.data.name.orEmpty(),
                    mobile = result.data.mobile.orEmpty(),
                    telephone = result.data.telephone.orEmpty(),
                    email = result.data.email.orEmpty(),
                    address = result.data.address.orEmpty(),
                )
                is ApiResult.Failure -> state = state.copy(loading = false, error = result.error)
            }
        }
    }

    fun onName(value: String) {
        // Editing a field clears only its own invalid mark. The other marks stay until the next
        // save.
        state = state.copy(name = value, invalid = state.invalid - "name")
    }

    /** Mobile: a phone number has digits only; digits are Persian-folded, 11 caps the length. */
    fun onMobile(value: String) {
        // For example, "0912 345 6789" becomes "09123456789", and any digits past the eleventh are
        // dropped.
        val digits = value.toLatinDigits().filter { it in '0'..'9' }.take(11)
        state = state.copy(mobile = digits, invalid = state.invalid - "mobile")
    }

    /** Telephone: digits and a hyphen, Persian-folded, 20 caps the length. */
    fun onTelephone(value: String) {
        val kept = value.toLatinDigits().filter { it in '0'..'9' || it == '-' }.take(20)
        state = state.copy(telephone = kept, invalid = state.invalid - "telephone")
    }

    fun onEmail(value: String) {
        // The email is trimmed on every edit, so the stored value is already trimmed when it is
        // validated and sent.
        state = state.copy(email = value.trim(), invalid = state.invalid - "email")
    }

    fun onAddress(value: String) {
        state = state.copy(address = value, invalid = state.invalid - "address")
    }

    /**
     * Validates the form; when clean it sends one update and emits a message. On failure the
     * error's message surfaces; a repeat press while in flight no-ops.
     */
    fun save() {
        // The request is built from this snapshot, so edits made while the update is in flight are
        // not sent.
        val s = state
        if (s.saving) return
        val mobileOk = MOBILE.matches(s.mobile)
        val emailOk = EMAIL.matches(s.email)
        val errors = buildSet {
            if (s.name.isBlank()) add("name")
            if (!mobileOk) add("mobile")
            // Only blankness is checked here. The digit-and-hyphen shape comes from onTelephone.
            if (s.telephone.isBlank()) add("telephone")
            if (!emailOk) add("email")
            if (s.address.isBlank()) add("address")
        }
        if (errors.isNotEmpty()) {
            // Every failing field is marked at once and nothing is sent. Saving stays false.
            state = s.copy(invalid = errors)
            return
        }
        state = s.copy(saving = true)
        viewModelScope.launch {
            val request = CompanyUpdateRequest(
                name = s.name.trim(),
                mobile = s.mobile,
                telephone = s.telephone.trim(),
                email = s.email,
                address = s.address.trim(),
            )
            when (val result = repository.updateCompany(request)) {
                is ApiResult.Success -> {
                    _messages.send(UiText.Res(R.string.cp_details_saved))
                    // Copies the current state, so edits made during the request are kept.
                    state = state.copy(saving = false)
                }
                is ApiResult.Failure -> {
                    // Only the first server field error that names a form field is marked. The
                    // order follows the map's key iteration, and unknown keys mark nothing.
                    val field = result.error.fieldErrors.keys.firstOrNull {
                        it in setOf("name", "mobile", "telephone", "email", "address")
                    }
                    _messages.send(UiText.Plain(result.error.message))
                    // This replaces the invalid set, so marks from the local check are dropped.
                    state = state.copy(saving = false, invalid = setOfNotNull(field))
                }
            }
        }
    }

    private companion object {
        /** A phone number: exactly 11 digits starting with `09`. */
        val MOBILE = Regex("^09\\d{9}$")

        /** A sane-enough email shape: something@something.something. */
        val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    }
}
