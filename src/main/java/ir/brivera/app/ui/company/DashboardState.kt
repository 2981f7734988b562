package ir.brivera.app.ui.company

import ir.brivera.app.core.network.ApiError
import ir.brivera.app.data.model.CompanyDashboard

/** وضعیت صفحهٔ داشبورد شرکت. */
data class DashboardState(
    val data: CompanyDashboard? = null,
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val error: ApiError? = null,
)
