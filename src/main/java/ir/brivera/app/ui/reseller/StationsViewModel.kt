/*
 * Lists reseller stations through PageViewModel, passing its lambda argument straight to the
 * repository's resellerStations call.
 */
package ir.brivera.app.ui.reseller

import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.ResellerStation
import javax.inject.Inject

class StationsViewModel @Inject constructor(
    repository: ModaamRepository
) : PageViewModel<ResellerStation>({ repository.resellerStations(it) })
