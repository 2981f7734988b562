package ir.brivera.app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.widget.RemoteViews

import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import ir.brivera.app.MainActivity
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.ui.theme.Palettes
import ir.brivera.app.ui.theme.ThemeStore

import java.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * ویجت موجودی.
 *
 * RemoteViews فونت سفارشی نمی‌پذیرد، پس همهٔ متن‌ها به‌صورت بیت‌مپ با فونت وزیر ساخته می‌شوند.
 * رنگ‌ها از تم جاری و متن‌ها از [WidgetStore] خوانده می‌شوند.
 */
class BalanceWidget : AppWidgetProvider() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun widgetPublisher(): WidgetPublisher
        fun themeStore(): ThemeStore
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        draw(context, manager, ids)            // رندر فوری از آخرین داده‌های ذخیره‌شده
        // goAsync گیرنده را تا پایان همگام‌سازی زنده نگه می‌دارد؛ کار روی Dispatchers.IO انجام می‌شود.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // همگام‌سازی حداکثر تا REFRESH_TIMEOUT_MS؛ پس از آن در هر حال دوباره رسم می‌شود.
                withTimeoutOrNull(REFRESH_TIMEOUT_MS) { deps(context).widgetPublisher().refresh() }
                // Runs whether the refresh finished, timed out or returned null, so the widget
                // always shows whatever the store holds afterwards.
                draw(context, manager, ids)
            } finally {
                // Inside finally so the broadcast is released even when refresh throws. Otherwise
                // the receiver would stay held until the system gives up on it.
                pending.finish()
            }
        }
    }

    companion object {
        private const val SCAN_LINK = "brivera://return/scan"

        /** سقف زمان همگام‌سازی در onUpdate. */
        private const val REFRESH_TIMEOUT_MS = 8_000L

        /** بازسازی بدون همگام‌سازی — برای هم‌رسانی تغییر تم/موجودی با میزبان. */
        fun refresh(context: Context) {
            val mgr = AppWidgetManager.getInstance(context)
            val ids = mgr.getAppWidgetIds(ComponentName(context, BalanceWidget::class.java))
            // With no placed widgets there is nothing to update.
            if (ids.isNotEmpty()) draw(context, mgr, ids)
        }

        internal fun deps(context: Context): Deps =
            EntryPointAccessors.fromApplication(context.applicationContext, Deps::class.java)

        /** رسم ویجت‌ها با پالت تم جاری و داده‌های [WidgetStore]. */
        internal fun draw(context: Context, manager: AppWidgetManager, ids: IntArray) {
            val store = WidgetStore(context)
            // اگر تم خوانده نشد، پالت پیش‌فرض به کار می‌رود.
            val t = runCatching { deps(context).themeStore().current }.getOrDefault(Palettes.default)

            // Every widget id gets identical content built from one store and one palette.
            for (id in ids) {
                val v = RemoteViews(context.packageName, R.layout.widget_balance)

                // رنگ‌ها از تم جاری
                v.setInt(R.id.widget_card, "setColorFilter", t.primary.toArgb())
                v.setInt(R.id.widget_scan_bg, "setColorFilter", t.accent.toArgb())
                v.setInt(R.id.widget_scan_icon, "setColorFilter", t.onAccent.toArgb())
                // The logo stays white regardless of theme.
                v.setInt(R.id.widget_logo, "setColorFilter", Color.WHITE)

                val muted = t.heroMuted.toArgb()
                // Signed-out users see a dash instead of a formatted zero or a stale balance.
                val balance = if (store.signedIn) AppFormat.amount(store.balance) else "—"
                val note = if (store.signedIn)
                    context.getString(R.string.widget_updated,
                        AppFormat.time(Instant.ofEpochMilli(store.updatedAt)))
                else context.getString(R.string.widget_signed_out)

                // متن‌های بیت‌مپی با فونت وزیر
                v.setImageViewBitmap(R.id.widget_label,
                    textBitmap(context, context.getString(R.string.widget_label), 11f, R.font.vazirmatn_medium, muted))
                v.setImageViewBitmap(R.id.widget_balance,
                    textBitmap(context, balance, 20f, R.font.vazirmatn_bold, Color.WHITE))
                v.setImageViewBitmap(R.id.widget_unit,
                    textBitmap(context, context.getString(R.string.currency), 11f, R.font.vazirmatn_medium, muted))
                v.setImageViewBitmap(R.id.widget_note,
                    textBitmap(context, note, 10f, R.font.vazirmatn_regular, muted))

                // کارت → باز کردن برنامه؛ دکمهٔ اسکن → صفحهٔ اسکن
                v.setOnClickPendingIntent(R.id.widget_root, openApp(context, link = null))
                v.setOnClickPendingIntent(R.id.widget_scan, openApp(context, link = SCAN_LINK))

                manager.updateAppWidget(id, v)
            }
        }

        /** رندر یک رشته به بیت‌مپ شفاف با فونت و اندازهٔ مشخص. */
        private fun textBitmap(context: Context, text: String, sp: Float, fontRes: Int, color: Int): Bitmap {
            val dm = context.resources.displayMetrics
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
                typeface = ResourcesCompat.getFont(context, fontRes) ?: Typeface.DEFAULT
                // scaledDensity follows the user's font scale. For example, 20 sp at scaledDensity
                // 3 gives 60 px.
                textSize = sp * dm.scaledDensity
                this.color = color
            }
            val fm = paint.fontMetricsInt
            // Bitmap.createBitmap rejects a zero width, so an empty string still gives 1 + 2 = 3
            // px. The extra 2 px leave one pixel on each side of text drawn at x = 1.
            val w = paint.measureText(text).toInt().coerceAtLeast(1) + 2
            val h = fm.bottom - fm.top
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            // The baseline goes at -fm.top because top is negative above the baseline. With top =
            // -30 and bottom = 8, the bitmap is 38 px tall and text sits at y = 30, so ascenders
            // and descenders both fit.
            Canvas(bmp).drawText(text, 1f, -fm.top.toFloat(), paint)
            return bmp
        }

        private fun openApp(context: Context, link: String?): PendingIntent {
            val intent = Intent(context, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                // Only the scan link sets data. A null link opens the app without a target.
                if (link != null) data = Uri.parse(link)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // requestCode جدا تا دو PendingIntent یکی فرض نشوند.
            return PendingIntent.getActivity(
                context, if (link == null) 1 else 2, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}
