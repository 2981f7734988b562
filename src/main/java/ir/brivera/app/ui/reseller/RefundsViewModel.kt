package ir.brivera.app.ui.reseller

import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Refund
import javax.inject.Inject

/** Refunds, loaded page by page. */
@HiltViewModel
class RefundsViewModel @Inject constructor(
    repository: ModaamRepository,
) : PageViewModel<Refund>(fetch = { repository.refunds(it) })
