/*
 * Checks that building the SDK leaves a launch trace named builder-bg in the trace store, with a
 * non-negative duration and a positive start time. TraceRecorder.flush runs before the build, and
 * the store is polled up to 100 times at 50 ms because the traces can appear after buildTheSdk
 * returns.
 */
package app.trace

import app.localization.ClipStrings
import model.Trace
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk
import traces.TraceRecorder

@RunWith(RobolectricTestRunner::class)
class LaunchTraceTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    @Test
    fun buildingTheSdkStoresItsLaunchTraceInTheTraceStore() {
        // Launch traces are flushed on the first build only, with those left by earlier builds.
        ClipStrings.enabled = false
        TraceRecorder.flush()
        buildTheSdk(app, backend)

        var traces = emptyList<Trace>()
        for (i in 0 until 100) {
            @Suppress("UNCHECKED_CAST")
            traces = TraceRepository().getAllTraces() as List<Trace>
            if (traces.isNotEmpty()) break
            Thread.sleep(50)
        }

        // first throws when no builder-bg trace appeared within the polling window, so a timeout
        // fails the test here.
        val builder = traces.first { it.name == "builder-bg" }
        assertTrue(builder.duration >= 0 && builder.startTime > 0)
    }
}
