/*
 * Wraps a SessionViewModel as a no-argument function that signs the session out.
 */
package ir.brivera.app.ui

@Suppress(names = ["FunctionName", "RedundantVisibilityModifier"])
private class SignOutAction1(
    private val `receiver`: SessionViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.signOut()
    }
}
