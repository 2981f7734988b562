/*
 * Drives a charge for the whole staff. The route may carry a preselected wallet id, fetch builds a
 * ChargeState with headcount, wallets and the company wallet, and submit sends the amount and
 * wallet. The first init block runs before the second, so a positive preselection is in state
 * before loading starts.
 */
package ir.brivera.app.ui.company

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.ui.navigation.GroupChargeRoute
import javax.inject.Inject

/** شارژ گروهی: تعداد کارکنان و پیشنهاد کیف سازمانی از سمت سرور. */
@HiltViewModel
class GroupChargeViewModel @Inject constructor(
    repository: ModaamRepository,
    savedStateHandle: SavedStateHandle,
) : ChargeViewModel(repository) {

    /** کیف از پیش انتخاب‌شده (از مسیر ناوبری). */
    private val preselected: Long = savedStateHandle.toRoute<GroupChargeRoute>()
        .walletId

    init {
        // Zero or negative means no preselection, and the state is left untouched.
        if (preselected > 0) _state.value = ChargeState(walletId = preselected)
    }

    override suspend fun fetch(): ApiResult<ChargeState> =
        when (val result = repository.groupChargeInfo()) {
            is ApiResult.Success -> {
                val info = result.data
                // The preselected wallet is kept only if the server lists it, otherwise
                // companyWalletId is used. With preselected 4 and wallets 2 and 4, wallet 4 stays.
                // With preselected 9, companyWalletId wins.
                ApiResult.Success(
                    ChargeState(
                        headcount = info.headcount,
                        wallets = info.wallets,
                        companyWalletId = info.companyWalletId,
                        walletId = preselected
                            .takeIf { id -> info.wallets.any { it.id == id } }
                            ?: info.companyWalletId,
                    )
                )
            }
            is ApiResult.Failure -> result
        }

    override suspend fun submit(price: Long, walletId: Long) =
        repository.groupCharge(price, walletId)

    init {
        load()
    }
}
