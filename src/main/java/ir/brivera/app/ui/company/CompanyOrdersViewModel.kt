package ir.brivera.app.ui.company

import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.CompanyOrder
import ir.brivera.app.ui.common.ListViewModel
import javax.inject.Inject

/** Lists the company's orders. */
@HiltViewModel
class CompanyOrdersViewModel @Inject constructor(
    repository: ModaamRepository,
) : ListViewModel<CompanyOrder>(fetch = { repository.companyOrders() })
