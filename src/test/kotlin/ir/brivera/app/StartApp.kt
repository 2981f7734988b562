package ir.brivera.app

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app's start under Robolectric, its host (README: "Start the app"): as on a cold start, the
 * host creates ModaamApplication when it launches MainActivity through the manifest and lets
 * ModaamApp compose; this writes what the window shows to target/start-*.png and prints its texts,
 * first the first frame, then the screen that follows it. Not a test: the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {
    @Test
    fun start() {
        // A device draws a frame each 16 ms of real time; Robolectric's choreographer, left to
        // itself, runs every frame the moment the looper idles, the whole launch fade before the
        // first screenshot. Frames here come as the looper's clock moves.
        ShadowChoreographer.setPaused(true)
        val app = AppDriver(settle = 20)
        show(app, "launch")
        app.idle(System.getProperty("start.wait", "4000").toLong())
        show(app, "start")
    }

    private fun show(app: AppDriver, name: String) {
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name ($file)")
        app.texts().forEach(::println)
    }
}
