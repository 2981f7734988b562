/*
 * Exposes reseller companies page by page, with every page fetched from the repository.
 */
package ir.brivera.app.ui.reseller

import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.ResellerCompany
import javax.inject.Inject

/**
 * Passes PageViewModel a lambda that maps each page argument to repository.resellerCompanies.
 */
class ResellerCompaniesViewModel @Inject constructor(
    repository: ModaamRepository,
) : PageViewModel<ResellerCompany>({ page -> repository.resellerCompanies(page) })
