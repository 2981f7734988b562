package ir.brivera.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import ir.brivera.stubs.StubServer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * Drives the running app under Robolectric the way a person would: it starts MainActivity through
 * the manifest (ModaamApplication and its component included), lets the main looper and the real
 * network threads run, reads the texts that Compose shows and taps or types into its nodes.
 */
class AppDriver(link: String? = null, settle: Long = 400, beforeStart: () -> Unit = {}) {
    val controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** What the app threw on its main thread, where nothing catches it: it fails the test. */
    private var crash: Throwable? = null

    init {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        unstickCompose()
        StubServer.start()
        StubServer.reset()
        beforeStart()
        val intent = Intent(Intent.ACTION_VIEW).setClassName("ir.brivera.app", MainActivity::class.java.name)
        if (link != null) intent.data = Uri.parse(link)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Apps of earlier tests that nobody closed went with their test.
        started.removeAll { it.activity.application !== activity.application }
        started += this
        idle(settle)
    }

    /**
     * Compose's main dispatcher outlives a test, but Robolectric drops the looper message it had
     * posted for its queue, which then never runs again: let it post anew.
     */
    private fun unstickCompose() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** Runs the main looper for [ms] of its clock while the other threads get real time to answer. */
    fun idle(ms: Long = 400) {
        repeat((ms / 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
            crash?.let { throw AssertionError("the app crashed", it) }
        }
    }

    /** Every view of every window on screen. */
    fun views(): List<View> {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Dialogs and popups are windows of their own.
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.forEach { walk(windows.getRootView(it)) }
        return found
    }

    private fun roots(): List<SemanticsNode> = views().filterIsInstance<ViewRootForTest>().map {
        // Nothing draws the window here, so lay Compose out before reading it.
        it.measureAndLayoutForTest()
        it.semanticsOwner.rootSemanticsNode
    }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        roots().forEach(::walk)
        return all
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)) +
            listOfNotNull(config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()?.let(::AnnotatedString)))
            .map { it.text }

    /** Every text on screen, in order. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    fun shows(text: String) = texts().any { text in it }

    /** Runs the app until [get] gives something, for up to [timeoutMs] of real time; null if it never does. */
    fun <T : Any> until(timeoutMs: Long = 15_000, get: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            get()?.let { return it }
            if (System.currentTimeMillis() > end) return null
            idle(100)
        }
    }

    /**
     * Runs [block] with frames coming as the looper's clock moves, not each time the looper idles,
     * so a spinner that turns until an answer comes doesn't hold the test up.
     */
    fun <T> framesOnClock(block: () -> T): T {
        ShadowChoreographer.setPaused(true)
        try {
            return block()
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /** Waits until [text] shows, or fails with what does show. */
    fun waitFor(text: String, timeoutMs: Long = 15_000): AppDriver {
        until(timeoutMs) { shows(text).takeIf { it } } ?: fail("\"$text\" never showed; the screen shows: ${texts()}")
        return this
    }

    /** Taps the innermost clickable node whose texts hold [text]. */
    fun tap(text: String): AppDriver {
        waitFor(text)
        val node = nodes().lastOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.texts().any { text in it } }
            ?: fail("nothing clickable shows \"$text\"; the screen shows: ${texts()}") as Nothing
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        return this
    }

    /** Types [value] into the [index]th text field on screen. */
    fun type(index: Int, value: String): AppDriver {
        idle()
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        if (fields.size <= index) fail("no text field $index; the screen shows: ${texts()}")
        // One key at a time, as a keyboard types.
        for (end in 1..value.length) {
            val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value.take(end)))
            idle(40)
        }
        return this
    }

    /** Signs in with a password through the sign-in screen and waits for [expect] on the main screen. */
    fun signIn(mobile: String, password: String, expect: String): AppDriver {
        tap(activity.getString(R.string.sign_in_mode_password))
        type(0, mobile).type(1, password)
        tap(activity.getString(R.string.sign_in_submit))
        return waitFor(expect)
    }

    companion object {
        private val started = mutableListOf<AppDriver>()

        /** Closes the apps that a test started, as the host would, and lets them settle. */
        fun closeAll() {
            started.forEach { if (!it.activity.isDestroyed) it.controller.pause().stop().destroy(); it.idle(1000) }
            started.clear()
        }
    }
}
