/*
 * Holds two navigation destination contents as shared values, so each is built once: one shows
 * nothing, the other the sign-in screen.
 */
package ir.brivera.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ir.brivera.app.ui.signin.SignInScreen

/** Compose-compiler singleton lambdas for [ModaamApp]. */
@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsModaamAppKt {
    internal val emptyDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        @Composable {
                // Takes the back stack entry and ignores it, leaving the destination blank.
                it: NavBackStackEntry ->
        }

    internal val signInDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        @Composable { SignInScreen() }
}
