/*
 * Supplies the transaction list by handing the repository's transactions function to
 * ListViewModel, with no behavior of its own.
 */
package ir.brivera.app.ui.wallet

import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Transaction
import ir.brivera.app.ui.common.ListViewModel
import javax.inject.Inject

class TransactionsViewModel @Inject constructor(
    repository: ModaamRepository,
) : ListViewModel<Transaction>(repository::transactions)
