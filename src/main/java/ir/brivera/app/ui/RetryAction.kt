/*
 * Wraps a SessionViewModel so that calling it runs that model's retry.
 */
package ir.brivera.app.ui

@Suppress(names = ["FunctionName", "RedundantVisibilityModifier"])
private class RetryAction(
    private val `receiver`: SessionViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.retry()
    }
}
