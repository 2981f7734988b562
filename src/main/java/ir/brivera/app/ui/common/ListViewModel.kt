/*
 * Holds a list screen's state in a StateFlow and fills it from the fetch call passed to the
 * constructor. load runs once on construction, while refresh runs only when nothing is in flight.
 * Both hand the result to apply.
 */
package ir.brivera.app.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.brivera.app.core.network.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ترکیب حالت فهرست + بارگذاری + تازه‌سازی را یک‌جا کرده تا ViewModelهای مجموعه‌محور،
 * فقط «چه چیزی را می‌گیرند» را مشخص کنند.
 */
abstract class ListViewModel<T>(
    private val fetch: suspend () -> ApiResult<List<T>>,
) : ViewModel() {

    private val _state = MutableStateFlow(ListState<T>())
    val state: StateFlow<ListState<T>> = _state.asStateFlow()

    private var job: Job? = null

    init {
        load()
    }

    fun load() {
        // The full-screen loading flag is set only when there are no items yet, so reloading over
        // shown data keeps it visible; any old error is cleared.
        _state.value = _state.value.copy(loading = _state.value.items.isEmpty(), error = null)
        job = viewModelScope.launch { apply(fetch()) }
    }

    /** تازه‌سازی جلوگیر — فقط وقتی درخواست قبلی تمام شده. */
    fun refresh() {
        if (_state.value.refreshing || _state.value.loading || job?.isActive == true) return
        _state.value = _state.value.copy(refreshing = true, error = null)
        job = viewModelScope.launch { apply(fetch()) }
    }

    private fun apply(result: ApiResult<List<T>>) {
        // Success replaces the whole state with the new items; failure keeps the current items and
        // records the error.
        _state.value = when (result) {
            is ApiResult.Success -> ListState(items = result.data, loading = false)
            is ApiResult.Failure -> _state.value.copy(
                loading = false, refreshing = false, error = result.error,
            )
        }
    }
}
