package app.anr

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.AppContext
import app.api.CoreManager
import app.api.Feature
import app.api.SdkBuildTask
import app.ui.text.AppStateChecker
import crash.state.CrashStore
import database.DatabaseProvider
import instabug.config.InstabugConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plugins.PluginRegistry
import sdkbackend.SdkBackendStandIn
import settings.SessionState

@RunWith(RobolectricTestRunner::class)
class AnrDetectionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun forgetTheSdk() {
        PluginRegistry.pause()
        PluginRegistry.plugins = null
        AppContext.instance = null
        CoreManager.instance = null
        CrashStore.instance = null
        SessionState.getInstance().appToken = null
        InstabugConfig.instabugDomain = null
        AppStateChecker.anrThreshold = 5000
        backend.close()
    }

    @Test
    fun aStalledMainThreadIsReportedOnceAndTheAnrSentToTheBackend() {
        InstabugConfig.instabugDomain = backend.url()
        AppStateChecker.anrThreshold = 200
        CoreManager.instance = null
        CrashStore.instance = null
        PluginRegistry.plugins = null
        SdkBuildTask(AppContext.Builder(app, "app-token"), Feature.FeatureState.ENABLED).run()

        // The test runs on the main thread and does not let its looper run: the main thread stalls.
        Thread.sleep(1500)
        for (i in 0 until 100) {
            if (backend.anrs.isNotEmpty()) break
            Thread.sleep(50)
        }

        assertEquals(1, backend.anrs.size)
        assertEquals("app-token", backend.anrs[0]["app_token"])
        assertTrue(backend.anrs[0]["anr_main_thread_data"]!!.contains("ANRError: Application Not Responding"))
        assertEquals(0L, DatabaseProvider.getInstance().openDatabase().queryNumEntries("anrs_table"))
    }
}
