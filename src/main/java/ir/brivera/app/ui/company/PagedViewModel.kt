package ir.brivera.app.ui.company

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.data.model.PageMeta
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel پایه برای صفحه‌های لیست صفحه‌بندی‌شده:
 * بارگیری اولیه، کشیدن‌برای‌تازه‌کردن و «بارگیری بیشتر» را یک‌جا مدیریت می‌کند.
 *
 * زیرکلاس سه چیز تعریف می‌کند:
 *  - [fetchPage] → یک صفحه از API
 *  - [itemsOf]   → از پاسخ، لیست آیتم‌های همان صفحه را بیرون بکشد
 *  - [metaOf]    → از پاسخ، اطلاعات صفحه‌بندی را بیرون بکشد
 *
 * @param E نوع پاسخ صفحه‌بندی
 * @param T نوع هر آیتم لیست
 */
abstract class PagedViewModel<E, T> : ViewModel() {

    private val _state = MutableStateFlow(PagedState<E, T>())
    val state = _state.asStateFlow()

    private var job: Job? = null

    /** یک صفحه از API را درخواست کن. */
    protected abstract suspend fun fetchPage(page: Int): ApiResult<E>

    /** لیست آیتم‌های یک صفحه را از پاسخ استخراج کن. */
    protected abstract fun itemsOf(answer: E): List<T>

    /** اطلاعات صفحه‌بندی را از پاسخ استخراج کن. */
    protected abstract fun metaOf(answer: E): PageMeta

    /** بازخوانی بی‌صدا (بدون نشانگر کشیدن). */
    fun invalidate() = refresh(quiet = true)

    /** بارگیری اولیه. */
    fun load() {
        // The full-screen loader shows only while nothing has been received yet; reloading over
        // existing items keeps them on screen.
        _state.value = _state.value.copy(
            loading = _state.value.items.isEmpty() && _state.value.extra == null,
            error = null,
        )
        request(page = 1, replace = true)
    }

    /** کشیدن‌برای‌تازه‌کردن ([quiet]=true یعنی بدون نشانگر کشیدن). */
    fun refresh(quiet: Boolean = false) {
        // Ignored while a visible refresh runs. A quiet refresh leaves refreshing false, so a
        // later refresh can still cancel and restart it.
        if (_state.value.refreshing) return
        _state.value = _state.value.copy(refreshing = !quiet, error = null)
        request(page = 1, replace = true)
    }

    /** صفحهٔ بعد را به انتهای فهرست الحاق کن (فراخوانی تکراری/موازی را نادیده می‌گیرد). */
    fun loadMore() {
        val s = _state.value
        // Any load in flight, or no further page, makes this a no-op, so repeated scroll triggers
        // fetch a page only once.
        if (s.loadingMore || s.refreshing || s.loading || !s.hasMore) return
        _state.value = s.copy(loadingMore = true, error = null)
        request(page = s.page + 1, replace = false)
    }

    private fun request(page: Int, replace: Boolean) {
        job?.cancel() // واکشی قبلی را لغو کن تا نتیجهٔ قدیمی روی جدید نشیند
        job = viewModelScope.launch {
            // On failure the items and page stay as they were, so the next loadMore asks for the
            // same page again.
            when (val r = fetchPage(page)) {
                is ApiResult.Success -> {
                    val meta = metaOf(r.data)
                    val added = itemsOf(r.data)
                    // Success clears every loading flag, whichever call started it. A meta of
                    // currentPage 0 and lastPage 0 becomes page 1 of 1.
                    _state.value = _state.value.copy(
                        extra = r.data,
                        items = if (replace) added else _state.value.items + added,
                        loading = false, refreshing = false, loadingMore = false,
                        page = meta.currentPage.coerceAtLeast(1).toInt(),
                        lastPage = meta.lastPage.coerceAtLeast(1).toInt(),
                    )
                }
                is ApiResult.Failure -> _state.value = _state.value.copy(
                    loading = false, refreshing = false, loadingMore = false, error = r.error,
                )
            }
        }
    }
}
