/*
 * Adapts askStop to a no-argument function that opens the stop confirmation.
 */
package ir.brivera.app.ui.company

class AskStopFunction(private val receiver: CampaignDetailViewModel) : Function0<Unit> {
    override fun invoke() = receiver.askStop()
}
