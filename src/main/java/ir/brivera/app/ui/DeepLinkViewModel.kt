/*
 * Lets UI code watch and take the pending return target held by the injected DeepLinks.
 */
package ir.brivera.app.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.core.links.DeepLinks
import ir.brivera.app.domain.ReturnTarget
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class DeepLinkViewModel @Inject constructor(private val links: DeepLinks) : ViewModel() {
    val pending: StateFlow<ReturnTarget?> = links.pending

    /**
     * Both the result and any change to pending come from DeepLinks.consume.
     */
    fun consume(): ReturnTarget? = links.consume()
}
