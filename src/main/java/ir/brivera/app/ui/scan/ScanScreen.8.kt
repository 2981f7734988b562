package ir.brivera.app.ui.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.brivera.app.ui.theme.AppColors

/**
 * Full-width 1 dp line drawn as a filled Box; private, so visible only in this file.
 */
@Composable
private fun Divider() {
    Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.lineSoft))
}
