package launcher

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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
 * Steps come from -Dsteps, separated by ';': `tap:TEXT` (`TEXT#N`, in touch and swipe too: the N-th match, from 1,
 * in the order the screen dump prints them; plain TEXT the first), `type:TEXT` (into the focused or first field),
 * `back`, `uri:URI` (a deep link to the launcher activity), `portal` (opens the page the app sent the browser
 * to on the stand-in and follows its redirect back as a link), `wait:MILLIS`, `swipe:TEXT:DX,DY` (a real touch
 * on TEXT moved DX pixels sideways and DY down), `touch:TEXT:N` (N quick real touches on TEXT), `open` (starts the
 * activity the app last asked for, such as the bug reporter's, and drives it until it finishes), `push` (a new-clip push for
 * the account's clip, tapped with the app in the background), `fail:PATH` (the stand-in's next answer on PATH is a 503).
 * `tap:TEXT` where nothing around TEXT takes clicks flips the toggle (a switch) in its row. -Dqualifiers (e.g. `en-rKR`)
 * is the device's configuration from the start; -Dsurveys='JSON' (a survey or an array of them) the surveys the SDK's
 * stand-in serves. At the end it prints what the stand-ins hold: the clips, the data router's analytics batches (their
 * event names), the account's settings and the survey answers.
 * -Dgrant=PERMISSION,… (e.g. RECORD_AUDIO, short for android.permission.RECORD_AUDIO) grants those before the app starts, as a user who allowed them.
 * The backend stand-in runs on localhost and the app's base URLs point at it (`fenrotix.backend.url`).
 * Not picked up by `mvn test` (its name does not end in Test):
 *   mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dsteps='tap:Sign in'
 */
@RunWith(AppLauncher.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication::class)
class AppLauncher {
    /** Robolectric's runner, with -Dqualifiers as the configuration it gives the device before the app starts. */
    class Runner(test: Class<*>) : RobolectricTestRunner(test, defaultInjector().bind(org.robolectric.pluginapi.config.GlobalConfigProvider::class.java,
        org.robolectric.pluginapi.config.GlobalConfigProvider { Config.Builder().setQualifiers(System.getProperty("qualifiers", "")).build() }).build())

    companion object {
        private lateinit var backend: standin.BackendStandIn
        private lateinit var clipId: String
        private lateinit var sdk: sdkbackend.SdkBackendStandIn

        @JvmStatic
        @BeforeClass
        fun standIns() {
            // Before the Application starts: its encrypted preferences need the device's key store.
            standin.AndroidKeyStoreStandIn.install()
            // The portal signs in one account, which has a clip to show.
            backend = standin.BackendStandIn.start().apply { portalAccount = "player-1"; clipMedia(addClip("player-1").also { clipId = it }) }
            // The client configuration the backend serves, e.g. -Dconfiguration='{"enableInstabug":true}' (bug reports).
            System.getProperty("configuration")?.let {
                backend.configuration = kotlinx.serialization.json.Json.parseToJsonElement(it) as kotlinx.serialization.json.JsonObject
            }
            // The embedded SDK's requests (bug reports, crashes, logs) go to its stand-in, which serves -Dsurveys='JSON'.
            sdk = sdkbackend.SdkBackendStandIn().apply {
                System.getProperty("surveys")?.let { kotlinx.serialization.json.Json.parseToJsonElement(it) }
                    ?.let { (it as? kotlinx.serialization.json.JsonArray ?: listOf(it)).mapTo(surveys) { s -> s.toString() } }
            }
            instabug.config.InstabugConfig.instabugDomain = sdk.url()
        }

        /**
         * The clip's files on the media host: a 30 s test picture (Debian's ffmpeg), as the player, share and save
         * fetch them; and one sticker for the clip's game, for the editor's sticker sheet.
         */
        private fun standin.BackendStandIn.clipMedia(clipId: String) {
            val dir = File("target/launcher-media").apply { mkdirs() }
            fun make(name: String, vararg output: String) = File(dir, name).also {
                ProcessBuilder(listOf("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=30:size=320x180:rate=30") + output + it.path)
                    .inheritIO().start().waitFor()
            }.readBytes()
            val video = make("clip.mp4", "-pix_fmt", "yuv420p")
            media["$clipId-high_res.mp4"] = video
            media["$clipId-sharing_clip.mp4"] = video
            media["$clipId-thumbnail.jpg"] = make("thumbnail.jpg", "-frames:v", "1")
        media["sticker-1.png"] = make("sticker.png", "-frames:v", "1", "-s", "64x64")
        stickers = kotlinx.serialization.json.Json.parseToJsonElement(
            """{"stickers":[{"id":"sticker-1","url":"$url/media/sticker-1.png","width":64,"height":64,"gameSpecific":{"gameName":"fortnite"}}]}"""
        ) as kotlinx.serialization.json.JsonObject
        }
    }

    @Test
    fun start() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val app = ApplicationProvider.getApplicationContext<Application>()
        // -Dgrant=RECORD_AUDIO,…: the permissions the user allowed before the app starts (a short name is android.permission's).
        System.getProperty("grant", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { shadowOf(app).grantPermissions(if ('.' in it) it else "android.permission.$it") }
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
        // The device's shared storage has room (Robolectric reports none), as save to device checks.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        // A saved video's bytes land in target/saved-N.mp4 (N: the id the Movies collection gives it).
        (1..9).forEach { n ->
            shadowOf(app.contentResolver).registerOutputStreamSupplier(
                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("$n").build()
            ) { File("target/saved-$n.mp4").outputStream() }
        }
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        // The activity is driven by Robolectric's controller: MainActivity drops a plain launch
        // intent in onStart (setIntent(null)), which ActivityScenario's callbacks can't take.
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        idle(500)
        show(controller.get(), "start")
        // An activity of the app's own that `open` started over MainActivity (the SDK's screens), until it finishes.
        var top: org.robolectric.android.controller.ActivityController<Activity>? = null
        steps.forEachIndexed { i, step ->
            println("[step] $step")
            when (step.substringBefore(':')) {
                "uri" -> ScreenDump.arrive(controller, step.substringAfter(':'))
                // The page the app opened, or the stand-in's portal when it opened none.
                "portal" -> ScreenDump.arrive(controller, runCatching { ScreenDump.portal(controller.get()) }
                    .getOrElse { ScreenDump.redirect("${backend.url}/portal/login") })
                // A new-clip push for the account's clip, tapped with the app in the background: the app's one task comes back with its data.
                "push" -> {
                    controller.pause().stop()
                    controller.newIntent(android.content.Intent(intent).putExtra("google.message_id", "launcher")
                        .putExtra("notification_type", "NewClip").putExtra("clipId", clipId))
                    controller.restart().resume()
                }
                // The next call to PATH on the backend stand-in answers 503, e.g. the sign-in's code exchange.
                "fail" -> backend.failNext.merge(step.substringAfter(':'), 1, Int::plus)
                "open" -> {
                    val started = checkNotNull(shadowOf(app).nextStartedActivity) { "the app started no activity" }
                    @Suppress("UNCHECKED_CAST")
                    top = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started)
                        .also { controller.pause() }.setup()
                }
                else -> run(top?.get() ?: controller.get(), step)
            }
            idle(500)
            if (top?.get()?.isFinishing == true) {
                top?.pause()?.stop()?.destroy()
                top = null
                controller.resume()
            }
            show(top?.get() ?: controller.get(), "step${i + 1}")
        }
        top?.pause()?.stop()?.destroy()
        // What the stand-in holds at the end: each clip, with the edit a SAVE stored (its trim and stickers), a reel with its clips.
        backend.clips.forEach { (account, clips) -> clips.values.forEach { println("[backend] $account ${it["id"]} edit=${it["editMetadata"]}" +
            it["subEntries"]?.let { s -> " ${it["type"]} subEntries=$s" }.orEmpty()) } }
        // What a sign-out or a declined EULA left there: push registrations, killed sessions, EULA answers, reset installations.
        println("[backend] devices=${backend.devices.keys} killedSessions=${backend.killedSessions.size} eulaAccepted=${backend.eulaAccepted} eulaDeclined=${backend.eulaDeclined} appInstallationResets=${backend.appInstallationResets}")
        // What else the app sent them: the analytics batches (with their event names), the account's settings, the survey answers.
        val batches = synchronized(backend.analyticsBatches) { backend.analyticsBatches.toList() }
        println("[backend] analytics batches=${batches.size} events=${batches.flatMap { b -> Regex("\"EventName\":\"([^\"]*)\"").findAll(b).map { it.groupValues[1] } }}")
        backend.accountSettings.forEach { (account, settings) -> println("[backend] $account settings=$settings") }
        sdk.surveyResponses.forEach { println("[sdk] survey response $it") }
        // The bug reports the SDK stand-in received: each one's title and its files (name: bytes).
        sdk.bugReports.forEach { r -> println("[sdk] ${r.id} title=${r.fields["title"]} files=${r.files.mapValues { it.value.size }}") }
    }

    /** Moves the main looper's clock on by [ms], in steps that give the app's network and disk work real time too. */
    private fun idle(ms: Long) = repeat((ms / 100).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private var lastStarted: android.content.Intent? = null
    private var toasts = 0

    private fun show(a: Activity, name: String) {
        println("[screen] ${a.javaClass.simpleName} ${a.window.decorView.width}x${a.window.decorView.height}")
        ScreenDump.texts(a).forEach { println("[screen]   $it") }
        // Icons have no text: their descriptions, which tap:TEXT also matches.
        val nodes = ScreenDump.roots(a).flatMap { ScreenDump.nodes(it).toList() }
        nodes.filterIsInstance<SemanticsNode>()
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .forEach { println("[screen]   ($it)") }
        // And the descriptions of the views shown (the screen recording's buttons), which tap:TEXT matches too.
        nodes.filterIsInstance<View>()
            .filter { it.isShown && !it.contentDescription.isNullOrEmpty() }.forEach { println("[screen]   (${it.contentDescription})") }
        // A toast the app showed since the last screen.
        org.robolectric.shadows.ShadowToast.shownToastCount().takeIf { it > toasts }?.let { toasts = it; println("[screen] toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}") }
        // What the app asked Android to open (the portal, a share sheet, a link), left for the portal step to take.
        shadowOf(a.application).peekNextStartedActivity()?.takeIf { it !== lastStarted }?.let { lastStarted = it; println("[screen] started $it") }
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
            "touch" -> repeat(arg.substringAfterLast(':').toInt()) { swipe(a, arg.substringBeforeLast(':'), 0f, 0f) }
            "swipe" -> arg.substringAfterLast(':').split(',').map { it.toFloat() }.let { swipe(a, arg.substringBeforeLast(':'), it[0], it.getOrElse(1) { 0f }) }
            else -> error("unknown step '$step'")
        }
    }

    /**
     * A finger on the middle of what shows [arg] (`TEXT#N`: the N-th), moved [dx] pixels sideways and [dy] down in ten
     * steps and lifted, as real touch events through the activity (a slider's grip, a list's scroll; with 0, 0 a plain touch).
     */
    private fun swipe(a: Activity, arg: String, dx: Float, dy: Float) {
        val (text, nth) = ScreenDump.nth(arg)
        val box = ScreenDump.roots(a).flatMap { ScreenDump.nodes(it).toList() }.filterIsInstance<SemanticsNode>()
            .filter { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { text in it } ||
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
            .elementAtOrNull(nth - 1)?.boundsInWindow ?: error("no '$arg' to swipe")
        val (x, y) = box.center.x to box.center.y
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) = android.view.MotionEvent.obtain(start, start + step * 16L, action, x + dx * step / 10, y + dy * step / 10, 0)
            .also { a.dispatchTouchEvent(it); it.recycle(); idle(100) }
        send(android.view.MotionEvent.ACTION_DOWN, 0)
        if (dx != 0f || dy != 0f) (1..10).forEach { send(android.view.MotionEvent.ACTION_MOVE, it) }
        send(android.view.MotionEvent.ACTION_UP, 10)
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
