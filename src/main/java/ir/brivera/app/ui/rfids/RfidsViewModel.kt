/*
 * Feeds the RFID screen by handing ListViewModel a loader lambda that calls repository.rfids() on
 * the Hilt-injected repository.
 */
package ir.brivera.app.ui.rfids

import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Rfid
import ir.brivera.app.ui.common.ListViewModel
import javax.inject.Inject

@HiltViewModel
class RfidsViewModel @Inject constructor(repository: ModaamRepository) :
    ListViewModel<Rfid>({ repository.rfids() })
