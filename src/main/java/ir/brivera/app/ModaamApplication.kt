package ir.brivera.app

import android.app.Application
import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.crossfade
import dagger.hilt.android.HiltAndroidApp
import ir.brivera.app.notifications.NotificationPublisher
import ir.brivera.app.ui.theme.ThemeStore
import ir.brivera.app.widget.WidgetPublisher
import javax.inject.Inject

/**
 * The process-wide singletons are started here, in order:
 *
 * 1. The theme is restored.
 * 2. The widget publisher is started.
 * 3. The notification publisher is started.
 *
 * Coil's singleton loader is configured here as well, with crossfade enabled.
 */
@HiltAndroidApp(Application::class)
class ModaamApplication : Hilt_ModaamApplication(), SingletonImageLoader.Factory {

    /**
     * Injected during super.onCreate, so none of these may be touched before it returns.
     */
    @Inject lateinit var themeStore: ThemeStore
    @Inject lateinit var widgetPublisher: WidgetPublisher
    @Inject lateinit var notificationPublisher: NotificationPublisher

    override fun onCreate() {
        super.onCreate()
        themeStore.restore()
        widgetPublisher.start()
        notificationPublisher.start()
    }

    /**
     * Coil asks for this lazily, once, when the singleton loader is first needed.
     */
    override fun newImageLoader(context: Context): ImageLoader =
        ImageLoader.Builder(context)
            .crossfade(true)
            .build()
}
