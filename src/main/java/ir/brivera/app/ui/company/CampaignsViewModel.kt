package ir.brivera.app.ui.company

import androidx.lifecycle.viewModelScope
import ir.brivera.app.R
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Campaign
import ir.brivera.app.data.model.CampaignsPage
import ir.brivera.app.data.model.NewCampaignRequest
import ir.brivera.app.data.model.PageMeta
import ir.brivera.app.ui.UiText
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Paged list of the company's campaigns, with the sheet for filing a new one.
 */
class CampaignsViewModel @Inject constructor(
    private val repository: ModaamRepository,
) : PagedViewModel<CampaignsPage, Campaign>() {

    override suspend fun fetchPage(page: Int) = repository.campaigns(page)
    override fun itemsOf(answer: CampaignsPage) = answer.data
    override fun metaOf(answer: CampaignsPage) = answer.meta

    /** Set after the first resume, so only later resumes reload the list. */
    private var loaded = false

    /** Reloads the list when the screen comes back, but not on the first resume. */
    fun onResumed() {
        if (loaded) invalidate()
        loaded = true
    }

    // ── Filing a campaign ──────────

    /** Whether the filing sheet is open. */
    private val _creating = MutableStateFlow(false)
    val creating: StateFlow<Boolean> = _creating.asStateFlow()

    private val _saving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = _saving.asStateFlow()

    /** One-off messages for the screen to show. */
    private val _messages = Channel<UiText>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each message to one collector only; messages wait in the buffer while
     * none is collecting.
     */
    val messages: Flow<UiText> = _messages.receiveAsFlow()

    /**
     * The first page is loaded here, which is why onResumed skips its first call.
     */
    init {
        load()
    }

    fun openCreate() {
        _creating.value = true
    }
    fun closeCreate() {
        // The sheet stays open while a request is in flight; a successful result closes it.
        if (_saving.value) return
        _creating.value = false
    }

    /**
     * Files the campaign; on success closes the sheet and reloads the list,
     * on failure shows the server's message.
     */
    fun create(body: NewCampaignRequest) {
        // Set before launching, so a second tap on the main thread sees it and cannot file twice.
        if (_saving.value) return
        _saving.value = true
        viewModelScope.launch {
            when (val result = repository.createCampaign(body)) {
                is ApiResult.Success -> {
                    // Set directly, because closeCreate would refuse while _saving is still true.
                    _creating.value = false
                    _messages.send(UiText.Res(R.string.cp_campaign_filed))
                    invalidate()
                }
                is ApiResult.Failure -> _messages.send(UiText.Plain(result.error.message))
            }
            // Reset after either branch, so a failure leaves the sheet open and lets the user
            // retry.
            _saving.value = false
        }
    }
}
