package ir.brivera.app.ui.reseller

import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Settlement
import javax.inject.Inject

/** Loads the list of settlements. */
class SettlementsViewModel @Inject constructor(
    repository: ModaamRepository,
) : LoadViewModel<List<Settlement>>(repository::settlements)
