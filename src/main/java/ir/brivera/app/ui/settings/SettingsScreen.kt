/*
 * Settings screen where the user picks a colour palette from SettingsViewModel's list. A top bar
 * sits over a scrolling column, and all palettes are rows in one card. A tap on a row calls the
 * view model's select. The check mark comes from comparing each palette's id with
 * AppColors.palette, so the screen keeps no selection of its own.
 */
package ir.brivera.app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import ir.brivera.app.R
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.IntroText
import ir.brivera.app.ui.components.ListRow
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.Palette
import ir.brivera.app.ui.theme.appText

/** تنظیمات: انتخاب پالت رنگ؛ ThemeStore پالت را نگه می‌دارد. */
@Composable
fun SettingsScreen(onBack: () -> Unit, viewModel: SettingsViewModel = hiltViewModel()) {
    // This outer column is not scrollable, so the top bar stays fixed.
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        AppTopBar(stringResource(R.string.settings_title), onBack = onBack)
        // weight(1f) gives this column all the height below the top bar, so only the palette list
        // scrolls.
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Text(stringResource(R.string.settings_palette), color = AppColors.ink, style = appText(17, FontWeight.Bold))
            IntroText(stringResource(R.string.settings_palette_hint))
            // Zero padding lets the rows and dividers reach the card's edges.
            AppCard(contentPadding = PaddingValues(0.dp)) {
                // A divider goes only before rows after the first, so three palettes give two
                // dividers.
                viewModel.palettes.forEachIndexed { index, palette ->
                    if (index > 0) RowDivider()
                    // AppColors.palette is Compose state, so the check mark moves as soon as a
                    // palette is chosen.
                    ListRow(
                        title = palette.name,
                        subtitle = palette.mood,
                        leading = { Swatch(palette) },
                        onClick = { viewModel.select(palette) },
                        trailing = if (palette.id == AppColors.palette.id) {
                            { Icon(AppIcons.Check, null, Modifier.size(22.dp), tint = AppColors.accent) }
                        } else {
                            // An unselected palette gets no trailing content.
                            null
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws the palette's colours as side-by-side strips, each 14dp wide and 44dp tall. Clipping the
 * whole row rounds only the outer corners, so four colours make one 56dp-wide rounded swatch.
 */
@Composable
private fun Swatch(palette: Palette) {
    Row(Modifier.clip(RoundedCornerShape(12.dp))) {
        // There is one strip per swatch colour, in list order, so the swatch grows wider with each
        // colour.
        palette.swatch.forEach { Box(Modifier.size(width = 14.dp, height = 44.dp).background(it)) }
    }
}
