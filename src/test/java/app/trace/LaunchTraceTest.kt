package app.trace

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.localization.ClipStrings
import model.Trace
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk
import traces.TraceRecorder

@RunWith(RobolectricTestRunner::class)
class LaunchTraceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun stop() {
        forgetTheSdk()
        backend.close()
    }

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

        val builder = traces.first { it.name == "builder-bg" }
        assertTrue(builder.duration >= 0 && builder.startTime > 0)
    }
}
