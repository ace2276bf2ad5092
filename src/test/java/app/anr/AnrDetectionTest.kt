package app.anr

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ui.text.AppStateChecker
import database.DatabaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class AnrDetectionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun stop() {
        forgetTheSdk()
        AppStateChecker.anrThreshold = 5000
        backend.close()
    }

    @Test
    fun aStalledMainThreadIsReportedOnceAndTheAnrSentToTheBackend() {
        AppStateChecker.anrThreshold = 200
        buildTheSdk(app, backend)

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
