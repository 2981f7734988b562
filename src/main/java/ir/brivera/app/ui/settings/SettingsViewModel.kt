package ir.brivera.app.ui.settings

import androidx.lifecycle.ViewModel
import ir.brivera.app.ui.theme.Palette
import ir.brivera.app.ui.theme.Palettes
import ir.brivera.app.ui.theme.ThemeStore
import javax.inject.Inject

/**
 * Theme switcher: lists the available palettes and applies the chosen one via [ThemeStore].
 */
class SettingsViewModel @Inject constructor(private val themes: ThemeStore) : ViewModel() {

    /**
     * Captured once when the view model is created; later reads return this same list reference.
     */
    val palettes: List<Palette> = Palettes.all
    /**
     * Only forwards to ThemeStore; this view model keeps no selected palette of its own.
     */
    fun select(palette: Palette) {
        themes.select(palette)
    }
}
