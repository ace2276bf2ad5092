package launcher

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Starts the app the way Android does: the manifest's Application, then its MAIN/LAUNCHER activity; lets
 * the main looper run, prints the texts on screen and saves a PNG of the window after each step.
 * Steps come from -Dsteps, separated by ';': `tap:TEXT`, `type:TEXT` (into the focused or first field),
 * `back`, `uri:URI` (a deep link to the launcher activity), `portal` (opens the page the app sent the browser
 * to on the stand-in and follows its redirect back as a link), `wait:MILLIS`.
 * The backend stand-in runs on localhost and the app's base URLs point at it (`fenrotix.backend.url`).
 * Not picked up by `mvn test` (its name does not end in Test):
 *   mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dsteps='tap:Sign in'
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Before the Application starts: its encrypted preferences need the device's key store.
            standin.AndroidKeyStoreStandIn.install()
            standin.BackendStandIn.start()
        }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // androidx.startup's provider runs the manifest's initializers, as the system does at start.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        println("[start] application=${app.javaClass.name}")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            println("[start] could not start: the manifest has no MAIN/LAUNCHER activity yet")
            return
        }
        println("[start] launcher=${intent.component?.className}")
        if (runCatching { Class.forName(intent.component?.className.orEmpty()) }.isFailure) {
            println("[start] could not start: ${intent.component?.className} is not in the build yet (build/excluded.txt)")
            return
        }
        // The player's frames come from the Choreographer: paused, it posts each frame 16 ms on, as
        // the looper's clock moves.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            idle(500)
            show(scenario, "start")
            steps.forEachIndexed { i, step ->
                println("[step] $step")
                when (step.substringBefore(':')) {
                    "uri" -> arrive(scenario, step.substringAfter(':'))
                    "portal" -> arrive(scenario, portal(scenario))
                    else -> scenario.onActivity { a -> run(a, step) }
                }
                idle(500)
                show(scenario, "step${i + 1}")
            }
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun show(scenario: ActivityScenario<Activity>, name: String) = scenario.onActivity { a ->
        println("[screen] ${a.javaClass.simpleName} ${a.window.decorView.width}x${a.window.decorView.height}")
        ScreenDump.texts(a).forEach { println("[screen]   $it") }
        val png = ScreenDump.png(a.window.decorView, File("target/screenshots/$name.png"))
        println("[screen] saved ${png.path}")
    }

    private fun run(a: Activity, step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            // The topmost window (a dialog) is tried first.
            "tap" -> check(ScreenDump.roots(a).asReversed().any { tap(it, arg) }) { "no '$arg' to tap" }
            "type" -> check(ScreenDump.roots(a).asReversed().any { type(it, arg) }) { "no field to type into" }
            "back" -> a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)).also {
                a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            "wait" -> idle(arg.toLong())
            else -> error("unknown step '$step'")
        }
    }

    /** A link reaches the running activity as Android hands it over: paused, onNewIntent, resumed. */
    private fun arrive(scenario: ActivityScenario<Activity>, uri: String) {
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.onActivity { a -> a.onNewIntentCompat(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(a.packageName)) }
        scenario.moveToState(Lifecycle.State.RESUMED)
    }

    /** Opens the page the app last sent the browser to (the web portal, on the stand-in) and gives where it redirects. */
    private fun portal(scenario: ActivityScenario<Activity>): String {
        var page: Uri? = null
        scenario.onActivity { a -> page = shadowOf(a).nextStartedActivity?.data }
        val connection = URL(checkNotNull(page) { "the app opened no page" }.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return checkNotNull(connection.getHeaderField("Location")) { "$page did not redirect" }.also { println("[portal] $page -> $it") }
    }

    private fun Activity.onNewIntentCompat(intent: Intent) {
        val m = Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
        m.isAccessible = true
        m.invoke(this, intent)
    }

    private fun nodes(v: View): Sequence<Any> = sequence {
        if (v is ViewRootForTest) {
            suspend fun SequenceScope<Any>.sem(n: SemanticsNode) { yield(n); n.children.forEach { sem(it) } }
            sem(v.semanticsOwner.unmergedRootSemanticsNode)
        } else yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(nodes(v.getChildAt(i)))
    }

    private fun label(n: SemanticsNode): String =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    private fun tap(root: View, text: String): Boolean = nodes(root).any { n ->
        when {
            n is SemanticsNode && label(n).contains(text) -> {
                var c: SemanticsNode? = n
                while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
                c?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
            }
            n is TextView && n.text.toString().contains(text) -> n.performClick()
            else -> false
        }
    }

    private fun type(root: View, text: String): Boolean = nodes(root).any { n ->
        when {
            n is SemanticsNode && n.config.getOrNull(SemanticsActions.SetText) != null ->
                n.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) ?: false
            n is EditText -> { n.setText(text); true }
            else -> false
        }
    }
}
