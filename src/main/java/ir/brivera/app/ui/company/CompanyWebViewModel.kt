package ir.brivera.app.ui.company

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.BuildConfig
import ir.brivera.app.core.session.SessionManager
import ir.brivera.app.data.ModaamRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CompanyWebViewModel @Inject constructor(
    private val repository: ModaamRepository,
    private val session: SessionManager,
) : ViewModel() {

    /** فقط وقتی پروفایل هست و اجازهٔ باز کردن پنل شرکت را دارد. */
    val allowed: Boolean get() = session.profile?.canOpenCompanyPanel == true

    /**
     * Stays null until the init coroutine finishes, so observers must treat null as still loading.
     */
    private val _url = MutableStateFlow<String?>(null)
    val url: StateFlow<String?> = _url.asStateFlow()

    init {
        // Runs once per ViewModel, so the link is not requested again on recomposition or
        // rotation.
        viewModelScope.launch {
            // لینک ورود خودکار؛ اگر سرور لینکی نداد، آدرس عادی داشبورد.
            _url.value = repository.ssoLink("/panel/company/dashboard")
                ?: "${BuildConfig.SITE_URL}panel/company/dashboard"
        }
    }
}
