package mi

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.AppContext
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk

/** Building the SDK fetches its features from the backend, and the core's event hub acts on them. */
@RunWith(RobolectricTestRunner::class)
class FeatureRequestTaskTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun stop() {
        forgetTheSdk()
        backend.close()
    }

    @Test
    fun buildingTheSdkFetchesItsFeaturesWhichStartTheCoreAndSetTheDiagnosticsSyncInterval() {
        backend.features["diagnostics"] = """{"sync_interval":45}"""

        buildTheSdk(app, backend)

        val prefs = app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        val end = System.currentTimeMillis() + 5_000
        while (prefs.getInt("ib_diagnostics_sync_interval", 0) != 45 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(prefs.getInt("ib_diagnostics_sync_interval", 0) == 45)
        assertTrue(AppContext.getInstance().core.started)
    }
}
