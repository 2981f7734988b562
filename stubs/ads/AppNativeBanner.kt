/*
 * Stand-in for the ad service's native banner that CardsScreen shows above the cards, for tests and
 * local runs: it shows no ad and draws nothing, so the screen runs without the ad service.
 */
package ir.brivera.app.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AppNativeBanner(adKey: String, modifier: Modifier = Modifier) {
}
