package ir.brivera.app.ui.company

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.data.ModaamRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

@HiltViewModel
class CompanyDashboardViewModel @Inject constructor(
    private val repository: ModaamRepository,
    private val session: SessionManager,
) : ViewModel() {

    /** داشبورد فقط برای شرکت/اشخاصِ معنوی معنی دارد. */
    val allowed: Boolean get() = session.profile?.canOpenCompanyPanel == true

    private val _state = MutableStateFlow(DashboardState())
    val state: StateFlow<DashboardState> = _state.asStateFlow()

    /** آیا تاکنون یک بار بارگیری انجام شده (تشخیص ورود تازه/برگشت). */
    private var loaded = false

    /**
     * توسط UI هنگام resume صدا زده می‌شود.
     * ورود تازه → بارگیری معمولی؛ برگشت به صفحه → نوسازی بی‌صدا.
     */
    fun onResumed() {
        // The first resume does a normal load. Later ones keep the current data without flags.
        if (loaded) refresh(quiet = true) else refresh()
    }

    /**
     * نوسازی داشبورد.
     *   - بدون داده: loading=true.
     *   - غیرسکوت با داده: refreshing=true.
     *   - سکوت با داده: هیچ پرچمی روشن نمی‌شود.
     */
    fun refresh(quiet: Boolean = false) {
        // A refresh is skipped while a visible refresh is already running.
        if (_state.value.refreshing) return
        // For example, with data present and quiet=false, loading=false and refreshing=true. With
        // no data, loading=true.
        _state.value = _state.value.copy(
            loading = _state.value.data == null,
            refreshing = !quiet && _state.value.data != null,
            error = null,
        )
        viewModelScope.launch {
            when (val r = repository.companyDashboard()) {
                is ApiResult.Success ->
                    _state.value = DashboardState(data = r.data, loading = false)

                is ApiResult.Failure ->
                    _state.value = _state.value.copy(
                        loading = false, refreshing = false, error = r.error
                    )
            }
            // This is set after the first request finishes, whether it succeeded or failed. Later
            // resumes then refresh quietly.
            loaded = true
        }
    }
}
