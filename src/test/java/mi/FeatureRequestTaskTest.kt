/*
 * Builds the SDK while the rule's backend serves a diagnostics feature, then checks that the
 * feature's sync interval reaches shared preferences and that the core has started.
 */
package mi

import android.content.Context
import app.api.AppContext
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk

/** Building the SDK fetches its features from the backend, and the core's event hub acts on them. */
@RunWith(RobolectricTestRunner::class)
class FeatureRequestTaskTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    @Test
    fun buildingTheSdkFetchesItsFeaturesWhichStartTheCoreAndSetTheDiagnosticsSyncInterval() {
        // Registered before the build so that the feature fetch made during the build returns this
        // JSON.
        backend.features["diagnostics"] = """{"sync_interval":45}"""

        buildTheSdk(app, backend)

        val prefs = app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        // Waits up to five seconds, checking every 20 ms, since the interval may be stored after
        // buildTheSdk returns.
        val end = System.currentTimeMillis() + 5_000
        while (prefs.getInt("ib_diagnostics_sync_interval", 0) != 45 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(prefs.getInt("ib_diagnostics_sync_interval", 0) == 45)
        assertTrue(AppContext.getInstance().core.started)
    }
}
