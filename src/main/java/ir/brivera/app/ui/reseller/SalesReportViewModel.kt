/*
 * Loads the reseller's per-day sales list by handing `repository::resellerSales` to
 * `LoadViewModel` as its loader.
 */
package ir.brivera.app.ui.reseller

import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.SalesDay
import javax.inject.Inject

class SalesReportViewModel @Inject constructor(
    repository: ModaamRepository,
) : LoadViewModel<List<SalesDay>>(repository::resellerSales)
