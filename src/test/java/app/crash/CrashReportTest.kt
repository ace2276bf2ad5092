/*
 * Drives the crash path end to end under Robolectric with the SDK built against the backend held
 * by SdkHostRule. A thread throws an uncaught exception, the crash watcher writes a "-crash" file
 * into the current session's directory, and a later upload sends it and deletes that directory.
 * The upload is triggered either by running the background task directly or by publishing a
 * network event that is handled on the main looper. The rate-limit test shows that a refused
 * upload stores a deadline in preferences, and a crash recorded before that deadline is deleted
 * without being sent. The JVM-wide default handler is captured at construction and put back after
 * every test.
 */
package app.crash

import android.content.Context
import app.background2.BackgroundTask
import com.instabug.crash.CrashPlugin
import app.anr.EventPublisher
import encryption.EncryptionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plugins.PluginRegistry
import testing.SdkHostRule
import testing.buildTheSdk
import testing.idleMainLooperUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend
    /**
     * Read when the test instance is created, before buildTheSdk runs, so it holds the handler
     * that was in place before the SDK started.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stop() {
        // Puts the earlier handler back so that a handler set while the SDK was built does not
        // catch exceptions in later tests.
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    /** Builds the SDK as the app does; the crash plugin opens this run's session directory. */
    private fun buildTheSdk(): CrashWatcher {
        buildTheSdk(app, backend)
        return PluginRegistry.getPlugin(CrashPlugin::class.java)!!.crashWatcher
    }

    private fun crashOnAThreadAndStartANewSession(watcher: CrashWatcher, message: String): File {
        // The directory is taken before the crash because a new session id is set afterwards and
        // the test needs the crashed session's directory.
        val dir = watcher.currentCrashDir!!
        // Polls up to 100 times at 20 ms, about 2 seconds, for a file ending in "-sst", so the
        // crash lands once the session files exist; when none appears, the loop still ends and the
        // crash goes ahead.
        for (i in 0 until 100) {
            if (dir.listFiles { f -> f.name.endsWith("-sst") }?.isNotEmpty() == true) break
            Thread.sleep(20)
        }
        val thread = Thread { throw IllegalStateException(message) }
        // The exception is uncaught on this thread, so the default handler runs on it before it
        // dies; join therefore returns only after the crash has been handled.
        thread.start()
        thread.join()
        // A new session id is set, so the crashed directory belongs to a session that has ended
        // and is due to be sent.
        watcher.setSessionId("session-after-" + message)
        return dir
    }

    /** What the crash plugin hands the executor when the next run's SDK is built. */
    private fun uploadTheCrashes() = BackgroundTask(0).run()

    @Test
    fun anUncaughtExceptionIsRecordedAndSentWithTheNextSession() {
        val watcher = buildTheSdk()
        val crashedSession = crashOnAThreadAndStartANewSession(watcher, "boom")
        assertEquals(1, crashedSession.listFiles { f -> f.name.endsWith("-crash") }!!.size)

        uploadTheCrashes()

        assertEquals(1, backend.crashes.size)
        assertEquals("app-token", backend.crashes[0]["app_token"])
        assertTrue(backend.crashes[0]["exception"]!!.contains("IllegalStateException: boom"))
        // A sent crash's session directory is deleted, not kept for a retry.
        assertFalse(crashedSession.exists())
    }

    @Test
    fun aCrashOfAnEarlierSessionIsSentWhenTheNetworkComesUp() {
        val watcher = buildTheSdk()
        val crashedSession = crashOnAThreadAndStartANewSession(watcher, "offline")

        // This event makes the watcher upload the earlier session's crash; the work completes on
        // the main looper, so the test idles it until the backend has received something.
        EventPublisher.publish(EncryptionState("network", "activated"))

        idleMainLooperUntil { backend.crashes.isNotEmpty() }
        assertTrue(backend.crashes.single()["exception"]!!.contains("IllegalStateException: offline"))
        // Deletion can come after the send, so it is awaited separately.
        idleMainLooperUntil { !crashedSession.exists() }
    }

    @Test
    fun aRateLimitedCrashIsDroppedAndNoCrashIsSentUntilThePeriodEnds() {
        // With a limit of zero, the backend refuses the first upload.
        backend.crashLimit = 0
        val watcher = buildTheSdk()
        crashOnAThreadAndStartANewSession(watcher, "first")
        uploadTheCrashes()

        val prefs = app.getSharedPreferences("instabug_crash", Context.MODE_PRIVATE)
        // The refusal stores a deadline after the current time; 0L is the default, so a missing
        // key fails the check.
        assertTrue(prefs.getLong("crashes_rate_limited_until", 0L) > System.currentTimeMillis())

        // The backend would now accept crashes, so any drop of the second one comes from the
        // stored deadline alone.
        backend.crashLimit = Int.MAX_VALUE
        val second = crashOnAThreadAndStartANewSession(watcher, "second")
        uploadTheCrashes()

        assertEquals(0, backend.crashes.size)
        // During the limited period, the crash is deleted rather than kept for later.
        assertFalse(second.exists())
    }
}
