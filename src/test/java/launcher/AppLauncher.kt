package launcher

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.ralviza.fenrotix.application.BaseApplication
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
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
@Config(application = BaseApplication::class)
class AppLauncher {
    companion object {
        private lateinit var backend: standin.BackendStandIn

        @JvmStatic
        @BeforeClass
        fun standIns() {
            // Before the Application starts: its encrypted preferences need the device's key store.
            standin.AndroidKeyStoreStandIn.install()
            // The portal signs in one account, which has a clip to show.
            backend = standin.BackendStandIn.start().apply { portalAccount = "player-1"; addClip("player-1") }
            // The embedded SDK's requests (bug reports, crashes, logs) go to its stand-in.
            instabug.config.InstabugConfig.instabugDomain = sdkbackend.SdkBackendStandIn().url()
        }
    }

    @Test
    fun start() {
        org.robolectric.shadows.ShadowLog.stream = System.out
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
        // The activity is driven by Robolectric's controller: MainActivity drops a plain launch
        // intent in onStart (setIntent(null)), which ActivityScenario's callbacks can't take.
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        idle(500)
        show(controller.get(), "start")
        steps.forEachIndexed { i, step ->
            println("[step] $step")
            when (step.substringBefore(':')) {
                "uri" -> ScreenDump.arrive(controller, step.substringAfter(':'))
                // The page the app opened, or the stand-in's portal when it opened none.
                "portal" -> ScreenDump.arrive(controller, runCatching { ScreenDump.portal(controller.get()) }
                    .getOrElse { ScreenDump.redirect("${backend.url}/portal/login") })
                else -> run(controller.get(), step)
            }
            idle(500)
            show(controller.get(), "step${i + 1}")
        }
    }

    /** Moves the main looper's clock on by [ms], in steps that give the app's network and disk work real time too. */
    private fun idle(ms: Long) = repeat((ms / 100).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun show(a: Activity, name: String) {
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
            "tap" -> check(ScreenDump.tap(a, arg)) { "no '$arg' to tap" }
            "type" -> check(ScreenDump.roots(a).asReversed().any { type(it, arg) }) { "no field to type into" }
            "back" -> a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)).also {
                a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            "wait" -> idle(arg.toLong())
            else -> error("unknown step '$step'")
        }
    }

    private fun type(root: View, text: String): Boolean = ScreenDump.nodes(root).any { n ->
        when {
            n is SemanticsNode && n.config.getOrNull(SemanticsActions.SetText) != null ->
                n.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) ?: false
            n is EditText -> { n.setText(text); true }
            else -> false
        }
    }
}
