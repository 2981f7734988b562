/*
 * Renders introductory paragraphs as full-width, muted, justified text built on the app's themed
 * text style.
 */
package ir.brivera.app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

@Composable
fun IntroText(text: String, modifier: Modifier = Modifier) {
  // Chaining fillMaxWidth onto the caller's modifier lets justification spread lines across the
  // whole width; copy overrides only the alignment of the themed style.
  Text(text,
      modifier.fillMaxWidth(),
      color = AppColors.muted,
      style = appText(size = 14, lineHeight = 26.sp).copy(textAlign = TextAlign.Justify))
}
