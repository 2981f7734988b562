/*
 * Supplies the paged list of ingredient invoices by giving PageViewModel a loader that fetches the
 * requested page from the repository.
 */
package ir.brivera.app.ui.reseller

import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.IngredientInvoice
import javax.inject.Inject

@HiltViewModel
class IngredientInvoicesViewModel @Inject constructor(
    repository: ModaamRepository,
) : PageViewModel<IngredientInvoice>({ page -> repository.ingredientInvoices(page) })
