/*
 * Adapts the campaigns view model's openCreate to a no-argument function.
 */
package ir.brivera.app.ui.company

class OpenCreateFunction(private val receiver: CampaignsViewModel) : Function0<Unit> {
    override fun invoke() = receiver.openCreate()
}
