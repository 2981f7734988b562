package ir.brivera.app

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import ir.brivera.app.core.links.DeepLinks
import ir.brivera.app.ui.ModaamApp
import ir.brivera.app.ui.theme.AppTheme
import javax.inject.Inject

/**
 * The single activity. It is thin on purpose:
 *
 * - it lays the window out edge-to-edge, and
 * - it passes any incoming deep link on to [DeepLinks],
 *
 * and then hands over to Compose.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Hilt fills this during super.onCreate, so it must not be read before that call returns.
     */
    @Inject lateinit var deepLinks: DeepLinks

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash must be installed before super.onCreate.
        val splash = installSplashScreen()
        // Field injection happens inside this call, which is why the deep link is offered only
        // after it.
        super.onCreate(savedInstanceState)

        // Drop the system splash view as soon as it starts to exit.
        splash.setOnExitAnimationListener { it.remove() }

        // Both bars are transparent, with the light style.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )

        // Cold start may itself have been launched by a deep link.
        deepLinks.offer(intent?.dataString)

        setContent { AppTheme { ModaamApp() } }
    }

    /**
     * Links that arrive while this activity already exists land here instead of in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent see this link, not the one that
        // launched the activity.
        setIntent(intent)
        deepLinks.offer(intent.dataString)
    }
}
