/*
 * Tests the fatal hang detector. One test stalls the main thread in the foreground past a 500 ms
 * sensitivity and expects exactly one report at the backend and nothing left in the local table.
 * The other checks that a detector started while the SDK is still building keeps running once the
 * SDK is enabled. Teardown returns the process to CREATED and restores the static ANR threshold,
 * since both are shared across tests.
 */
package app.taldetec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.api.SdkState
import app.api.SdkStateManager
import app.ui.text.AppStateChecker
import database.DatabaseProvider
import encryption.EncryptionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk
import testing.idleMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class FatalHangTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    @After
    fun stop() {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        // The threshold is static, so a value of 0 left from one test would carry into the next.
        AppStateChecker.anrThreshold = 5000
    }

    @Test
    fun aMainThreadStalledPastTheSensitivityInTheForegroundIsRecordedAndSent() {
        // Only the fatal hang detector watches here.
        AppStateChecker.anrThreshold = 0
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        // Written before the build so the detector uses a 500 ms sensitivity; commit is
        // synchronous.
        app.getSharedPreferences("instabug_crash", 0).edit().putLong("fatal_hangs_sensitivity", 500L).commit()
        buildTheSdk(app, backend)
        // The detector starts once the SDK's features reach the crash plugin, which may take a turn of the main looper.
        idleMainLooperUntil { Thread.getAllStackTraces().keys.any { it.name == "Instabug fatal hang detector" && it.isAlive } }

        // The test runs on the main thread and does not let its looper run: the main thread stalls.
        Thread.sleep(2000)
        // After the stall, waits up to 300 × 50 ms = 15 seconds for the report to reach the
        // backend.
        for (i in 0 until 300) {
            if (backend.fatalHangs.isNotEmpty()) break
            Thread.sleep(50)
        }

        assertEquals(1, backend.fatalHangs.size)
        assertEquals("app-token", backend.fatalHangs[0]["app_token"])
        assertTrue(backend.fatalHangs[0]["main_thread_details"]!!.contains("Fatal Hang"))
        // The reported duration is at least the configured 500 ms sensitivity.
        assertTrue(backend.fatalHangs[0]["duration"]!!.toLong() >= 500L)
        // The table must be empty once the hang has been sent.
        assertEquals(0L, DatabaseProvider.getInstance().openDatabase().queryNumEntries("fatal_hangs_table"))
    }

    @Test
    fun aDetectorThatTheFeaturesStartWhileTheSdkIsStillBuildingWatchesOnceItIsBuilt() {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        buildTheSdk(app, backend)
        SdkStateManager.getInstance().setState(SdkState.BUILDING) // the build's features came before its end
        // Passing fetched features to setConfig is what starts the detector thread; fetchThread!!
        // fails if none was started.
        val fetcher = FeatureFetcher()
        fetcher.setConfig(EncryptionState("features", "fetched"))
        val detector = fetcher.fetchThread!!
        // The detector runs for a while during BUILDING before the state changes.
        Thread.sleep(300)

        SdkStateManager.getInstance().setState(SdkState.ENABLED)
        Thread.sleep(300)

        assertTrue(detector.isAlive)
        // Stops the detector and joins for up to 1 second so the thread does not outlive the test.
        fetcher.stop()
        detector.join(1000)
    }
}
