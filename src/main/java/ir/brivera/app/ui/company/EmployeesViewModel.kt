/*
 * Lists employees page by page, filtered by a search text. fetchPage sends the trimmed current
 * query with the page number, so each load uses whatever query is current at that moment. Typing,
 * explicit search and clearing each restart loading, and every resume after the first invalidates
 * the list.
 */
package ir.brivera.app.ui.company

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Employee
import ir.brivera.app.data.model.EmployeesPage
import ir.brivera.app.data.model.PageMeta
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** کارکنان: فهرست صفحه‌ای با جست‌وجو. */
@HiltViewModel
class EmployeesViewModel @Inject constructor(
    private val repository: ModaamRepository,
) : PagedViewModel<EmployeesPage, Employee>() {

    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    /** آیا صفحه یک بار نمایش داده شده است. */
    private var loaded = false
    private var searchJob: Job? = null

    override suspend fun fetchPage(page: Int): ApiResult<EmployeesPage> =
        repository.employees(_query.value.trim(), page)

    override fun itemsOf(answer: EmployeesPage): List<Employee> = answer.data

    override fun metaOf(answer: EmployeesPage): PageMeta = answer.meta

    /** جست‌وجوی زنده با وقفه، تا هر نویسهٔ اضافی سیل درخواست نسازد. */
    fun onQueryChange(value: String) {
        // The query updates at once so the field reflects it, and only the reload waits.
        _query.value = value
        // Cancelling the pending job means only the last keystroke within 400 ms loads. Typing
        // "ab" quickly yields one load for "ab".
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(400)
            load()
        }
    }

    fun search() {
        // Drops any pending delayed load so this search loads only once.
        searchJob?.cancel()
        load()
    }

    fun clearQuery() {
        // Acts only when there is text, so clearing an already empty query causes no reload.
        if (_query.value.isNotEmpty()) {
            _query.value = ""
            searchJob?.cancel()
            load()
        }
    }

    /**
     * هر بازگشت به صفحه پس از نمایش نخست، فهرست را باطل می‌کند.
     */
    fun onResumed() {
        // The first call only sets the flag, because init already loaded. Later calls invalidate.
        if (loaded) invalidate()
        loaded = true
    }

    init {
        load()
    }
}
