package ir.brivera.app.ui.company

import ir.brivera.app.core.network.ApiError
import ir.brivera.app.data.model.RechargeInfo

/** UI state of the company recharge screen. */
data class CompanyRechargeState(
    val info: RechargeInfo? = null,
    val loading: Boolean = true,
    val error: ApiError? = null,
    val selected: Long? = null,
    val opening: Boolean = false,
    val cancelling: Boolean = false,
    val confirmCancel: Boolean = false,
    val openedOnce: Boolean = false,
)
