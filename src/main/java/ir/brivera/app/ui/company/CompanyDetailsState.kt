/*
 * Holds one immutable snapshot of company details: by default loading is true, walletId is 0, the
 * text fields are empty, saving is false and invalid is empty.
 */
package ir.brivera.app.ui.company

import ir.brivera.app.core.network.ApiError

data class CompanyDetailsState(
    val loading: Boolean = true,
    val error: ApiError? = null,
    /** شناسهٔ کیف مرتبط */
    val walletId: Long = 0,
    val name: String = "",
    val mobile: String = "",
    val telephone: String = "",
    val email: String = "",
    val address: String = "",
    val saving: Boolean = false,
    val invalid: Set<String> = emptySet(),
)
