package ir.brivera.app.ui.theme

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * ذخیرهٔ پالت انتخاب‌شدهٔ کاربر ([Palette.id]) با SharedPreferences
 * و اعمال آن روی [AppColors].
 */
@Singleton
class ThemeStore @Inject constructor(
    @ApplicationContext context: Context,
) {
    /**
     * Stored in a private preferences file named "theme", separate from other app preferences.
     */
    private val prefs = context.getSharedPreferences("theme", Context.MODE_PRIVATE)

    /** پالتی که اکنون روی [AppColors] اعمال است. */
    val current: Palette
        get() = AppColors.palette

    /**
     * پالت ذخیره‌شده را روی [AppColors] می‌گذارد؛ [Palettes.byId] برای شناسهٔ
     * ناشناخته یا نبودِ مقدار، پالت پیش‌فرض را برمی‌گرداند.
     */
    fun restore() {
        AppColors.palette = Palettes.byId(prefs.getString(KEY_PALETTE, null))
    }

    /**
     * AppColors changes immediately. edit {} defaults to apply(), so the disk write is
     * asynchronous and may be lost if the process dies right away.
     */
    fun select(palette: Palette) {
        AppColors.palette = palette
        prefs.edit { putString(KEY_PALETTE, palette.id) }
    }

    private companion object {
        const val KEY_PALETTE = "palette"
    }
}
