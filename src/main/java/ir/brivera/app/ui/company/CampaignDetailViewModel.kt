/*
 * Pages through one campaign's orders, with the campaign id taken from the navigation route, and
 * runs the stop flow. askStop opens a confirmation, stop calls the repository, and each outcome
 * goes out as a one-shot snackbar message. The stopping flag blocks repeat stop requests and keeps
 * the dialog open while one runs.
 */
package ir.brivera.app.ui.company

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import ir.brivera.app.R
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.CampaignDetail
import ir.brivera.app.data.model.CampaignOrder
import ir.brivera.app.data.model.PageMeta
import ir.brivera.app.ui.UiText
import ir.brivera.app.ui.navigation.CampaignRoute
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CampaignDetailViewModel @Inject constructor(
    private val repository: ModaamRepository,
    savedStateHandle: SavedStateHandle,
) : PagedViewModel<CampaignDetail, CampaignOrder>() {

    /**
     * Decoded from the CampaignRoute arguments in the saved state, so it is fixed for this view
     * model's life.
     */
    val id: Long = savedStateHandle.toRoute<CampaignRoute>().id

    private val _stopping = MutableStateFlow(false)
    val stopping: StateFlow<Boolean> = _stopping.asStateFlow()

    /** گفت‌وگوی تأیید توقف باز/بسته است؟ */
    private val _confirmStop = MutableStateFlow(false)
    val confirmStop: StateFlow<Boolean> = _confirmStop.asStateFlow()

    /**
     * A buffered channel, unlike a StateFlow, hands each message to one receiver only once and
     * holds up to a buffer's worth until collected.
     */
    private val _messages = Channel<UiText>(Channel.BUFFERED)
    val messages: Flow<UiText> = _messages.receiveAsFlow()

    init {
        load()
    }

    override suspend fun fetchPage(page: Int): ApiResult<CampaignDetail> = repository.campaign(id, page)
    override fun itemsOf(answer: CampaignDetail): List<CampaignOrder> = answer.data
    override fun metaOf(answer: CampaignDetail): PageMeta = answer.meta

    /** فقط باز کردن گفت‌وگوی تأیید؛ خود توقف پس از تأیید صاحب کسب‌وکار. */
    fun askStop() {
        _confirmStop.value = true
    }

    fun dismissStop() {
        // Dismissal is ignored while a stop request runs, so the dialog stays up until the result
        // arrives.
        if (!_stopping.value) _confirmStop.value = false
    }

    fun stop(reason: String) {
        if (_stopping.value) return
        _stopping.value = true
        viewModelScope.launch {
            when (val r = repository.stopCampaign(id, reason)) {
                is ApiResult.Success -> {
                    _confirmStop.value = false
                    // A returned status of "cancelled" picks the cancelled notice; any other
                    // status shows the stopped notice.
                    val notice = if (r.data.status == "cancelled") R.string.cp_campaign_cancelled
                    else R.string.cp_campaign_stopped
                    _messages.send(UiText.Res(notice))
                    invalidate()
                }

                is ApiResult.Failure -> _messages.send(UiText.Plain(r.error.message))
            }
            // Cleared after either outcome; on failure the confirmation stays open for another
            // try.
            _stopping.value = false
        }
    }
}
