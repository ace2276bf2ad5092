package app.anr

import android.net.Uri
import app.ui.text.AppStateChecker
import database.DatabaseProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SessionState
import testing.SdkHostRule
import testing.buildTheSdk

@RunWith(RobolectricTestRunner::class)
class AnrDetectionTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    @After
    fun stop() {
        AppStateChecker.anrThreshold = 5000
        SessionState.getInstance().fileAttachments.clear()
    }

    @Test
    fun aStalledMainThreadIsReportedOnceAndTheAnrSentToTheBackend() {
        AppStateChecker.anrThreshold = 200
        // A file the app attached goes with the report, copied into the SDK's attachments.
        val note = File(app.filesDir, "note.txt").apply { writeText("note") }
        SessionState.getInstance().fileAttachments[Uri.fromFile(note)] = "note.txt"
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
        // Once sent, the ANR is cleaned up (reporting.ReportCleanup): its attachments, its state file, then its row.
        val anrStates = { File(app.filesDir, "instabug").listFiles { file -> file.name.startsWith("anr_state") }.orEmpty().size }
        for (i in 0 until 100) {
            if (anrStates() == 0 && DatabaseProvider.getInstance().openDatabase().queryNumEntries("anrs_table") == 0L) break
            Thread.sleep(50)
        }
        assertEquals(0, anrStates())
        assertFalse(File(app.filesDir, "instabug/attachments/note.txt").exists())
        assertEquals(0L, DatabaseProvider.getInstance().openDatabase().queryNumEntries("attachments_table"))
        assertEquals(0L, DatabaseProvider.getInstance().openDatabase().queryNumEntries("anrs_table"))
    }
}
