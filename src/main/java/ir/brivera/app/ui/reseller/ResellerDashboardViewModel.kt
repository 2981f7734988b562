/*
 * Loads the reseller dashboard through the repository for display.
 */
package ir.brivera.app.ui.reseller

import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.ResellerDashboard
import javax.inject.Inject

/**
 * LoadViewModel gets a parameterless lambda that calls repository.resellerDashboard().
 */
class ResellerDashboardViewModel @Inject constructor(
    repository: ModaamRepository,
) : LoadViewModel<ResellerDashboard>({ repository.resellerDashboard() })
