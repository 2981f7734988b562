/*
 * Drives charging one employee's wallet. The navigation route supplies the user id and a name,
 * fetch turns the repository's employee answer into a ChargeState, and submit sends the amount and
 * the chosen wallet. Init shows the route name as a provisional title, then starts the first load.
 */
package ir.brivera.app.ui.company

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.ui.navigation.EmployeeChargeRoute
import javax.inject.Inject

/** شارژ کارمند: شناسهٔ کاربر (userId) از مسیر ناوبری می‌آید. */
@HiltViewModel
class EmployeeChargeViewModel @Inject constructor(
    repository: ModaamRepository,
    savedStateHandle: SavedStateHandle,
) : ChargeViewModel(repository) {

    private val route = savedStateHandle.toRoute<EmployeeChargeRoute>()
    val userId = route.userId

    /**
     * A Failure is passed through unchanged, so the caller sees the repository's own error.
     */
    override suspend fun fetch(): ApiResult<ChargeState> =
        when (val result = repository.employee(userId)) {
            is ApiResult.Success -> {
                val resolved = result.data
                val employee = resolved.employee
                // The title falls back to the mobile number, passed through AppFormat.ltr, and
                // stays null when both are null. For the wallet, with companyWalletId 7 and
                // wallets 3 and 5, 7 is not listed, so 3 is suggested. With no wallets at all it
                // becomes 0.
                ApiResult.Success(
                    ChargeState(
                        title = employee.displayName
                            ?: employee.mobile?.let(AppFormat::ltr),
                        wallets = resolved.wallets,
                        companyWalletId = resolved.companyWalletId,
                        // پیشنهاد کیف: کیف سازمانی، وگرنه اولین کیف، وگرنه صفر.
                        walletId = resolved.companyWalletId
                            .takeIf { id -> resolved.wallets.any { it.id == id } }
                            ?: resolved.wallets.firstOrNull()?.id
                            ?: 0L,
                    )
                )
            }
            is ApiResult.Failure -> result
        }

    /**
     * userId is fixed for the life of this view model, so every submit charges the same employee.
     */
    override suspend fun submit(price: Long, walletId: Long) =
        repository.chargeEmployee(userId, price, walletId)

    init {
        // نام مسیر تا رسیدن پاسخ سرور در عنوان نمایش داده می‌شود.
        _state.value = ChargeState(title = route.name)
        load()
    }
}
