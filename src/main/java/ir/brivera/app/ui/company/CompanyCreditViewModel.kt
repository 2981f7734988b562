package ir.brivera.app.ui.company

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.CreditOverview
import ir.brivera.app.data.model.CreditRequest
import ir.brivera.app.data.model.PageMeta
import ir.brivera.app.ui.UiText
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** گردش اعتبار: خلاصه + تاریخچهٔ صفحه‌بندی + درخواست اعتبار. */
@HiltViewModel
class CompanyCreditViewModel @Inject constructor(
    private val repository: ModaamRepository,
) : PagedViewModel<CreditOverview, CreditRequest>() {

    /** آیا اولین resume گذشته است (بارگیری اول را init انجام می‌دهد). */
    private var loaded = false

    /** ارسال درخواست اعتبار جاری است (دکمه/لودر موقت). */
    private val _saving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = _saving.asStateFlow()

    /** پیام‌های نتیجهٔ ارسال درخواست — UiText؛ View به متن بومی نگاشت می‌کند. */
    private val _messages = Channel<UiText>(Channel.BUFFERED)
    /**
     * Buffered, so results sent while no collector is active wait until the View collects them.
     */
    val messages: Flow<UiText> = _messages.receiveAsFlow()

    /** sheet «درخواست اعتبار» باز است؟ */
    private val _requesting = MutableStateFlow(false)
    val requesting: StateFlow<Boolean> = _requesting.asStateFlow()

    init {
        load()
    }

    override suspend fun fetchPage(page: Int) = repository.companyCredit(page)

    override fun itemsOf(answer: CreditOverview): List<CreditRequest> = answer.data

    override fun metaOf(answer: CreditOverview): PageMeta = answer.meta

    /**
     * توسط UI مطابق lifecycle فعلی. اولین بار نادیده گرفته می‌شود
     * (init صفحهٔ ۱ را می‌گیرد)؛ در بازدیدهای بعدی فهرست را پاک/دوباره بارگیری می‌کند.
     */
    fun onResumed() {
        // The first resume skips this because init already fetched page 1. Later resumes reload.
        if (loaded) invalidate()
        loaded = true
    }

    fun openRequest() {
        _requesting.value = true
    }

    fun closeRequest() {
        // The sheet stays open while a request is being sent.
        if (!_saving.value) _requesting.value = false
    }

    /** ارسال درخواست اعتبار (مبلغ + توضیح). */
    fun request(amount: Long, description: String) {
        // Repeated taps are ignored while a request is in flight.
        if (_saving.value) return
        // This is set before launching, so a second call cannot slip in before the coroutine
        // starts.
        _saving.value = true
        viewModelScope.launch {
            when (val r = repository.requestCredit(amount, description)) {
                is ApiResult.Success -> {
                    _requesting.value = false
                    _messages.send(
                        UiText.Res(ir.brivera.app.R.string.cp_credit_requested))
                    // The history is reloaded so the new request shows up.
                    invalidate()
                }

                is ApiResult.Failure -> _messages.send(UiText.Plain(r.error.message))
            }
            // This is reset after both success and failure, which lets the sheet close and allows
            // another request.
            _saving.value = false
        }
    }
}
