package app.crash

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.AppContext
import app.api.CoreManager
import app.api.Feature
import app.api.SdkBuildTask
import app.background2.CrashUploader
import com.instabug.crash.CrashPlugin
import crash.state.CrashStore
import instabug.config.InstabugConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plugins.PluginRegistry
import sdkbackend.SdkBackendStandIn
import settings.SessionState
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun pointTheSdkAtTheStandIn() {
        InstabugConfig.instabugDomain = backend.url()
        forgetTheSdk()
    }

    @After
    fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        forgetTheSdk()
        InstabugConfig.instabugDomain = null
        backend.close()
    }

    private fun forgetTheSdk() {
        if (PluginRegistry.plugins != null) PluginRegistry.pause()
        AppContext.instance = null
        CoreManager.instance = null
        CrashStore.instance = null
        PluginRegistry.plugins = null
        SessionState.getInstance().appToken = null
    }

    /** Builds the SDK as the app does; the crash plugin opens this run's session directory. */
    private fun buildTheSdk(): CrashWatcher {
        SdkBuildTask(AppContext.Builder(app, "app-token"), Feature.FeatureState.ENABLED).run()
        return PluginRegistry.getPlugin(CrashPlugin::class.java)!!.crashWatcher
    }

    private fun crashOnAThreadAndStartANewSession(watcher: CrashWatcher, message: String): File {
        val dir = watcher.currentCrashDir!!
        for (i in 0 until 100) {
            if (dir.listFiles { f -> f.name.endsWith("-sst") }?.isNotEmpty() == true) break
            Thread.sleep(20)
        }
        val thread = Thread { throw IllegalStateException(message) }
        thread.start()
        thread.join()
        watcher.setSessionId("session-after-" + message)
        return dir
    }

    private fun uploadTheCrashes() {
        CrashUploader.syncCrashes(app)
        CrashUploader.uploadCrashes(app)
    }

    @Test
    fun anUncaughtExceptionIsRecordedAndSentWithTheNextSession() {
        val watcher = buildTheSdk()
        val crashedSession = crashOnAThreadAndStartANewSession(watcher, "boom")
        assertEquals(1, crashedSession.listFiles { f -> f.name.endsWith("-crash") }!!.size)

        uploadTheCrashes()

        assertEquals(1, backend.crashes.size)
        assertEquals("app-token", backend.crashes[0]["app_token"])
        assertTrue(backend.crashes[0]["exception"]!!.contains("IllegalStateException: boom"))
        assertFalse(crashedSession.exists())
    }

    @Test
    fun aRateLimitedCrashIsDroppedAndNoCrashIsSentUntilThePeriodEnds() {
        backend.crashLimit = 0
        val watcher = buildTheSdk()
        crashOnAThreadAndStartANewSession(watcher, "first")
        uploadTheCrashes()

        val prefs = app.getSharedPreferences("instabug_crash", Context.MODE_PRIVATE)
        assertTrue(prefs.getLong("crashes_rate_limited_until", 0L) > System.currentTimeMillis())

        backend.crashLimit = Int.MAX_VALUE
        val second = crashOnAThreadAndStartANewSession(watcher, "second")
        uploadTheCrashes()

        assertEquals(0, backend.crashes.size)
        assertFalse(second.exists())
    }
}
