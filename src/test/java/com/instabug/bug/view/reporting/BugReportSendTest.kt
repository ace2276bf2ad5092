package com.instabug.bug.view.reporting

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import app.lanvalin.ReportingManager
import com.instabug.bug.R
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BugReportSendTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun stop() {
        forgetTheSdk()
        ReportingManager.getInstance().currentReport = null
        backend.close()
    }

    @Test
    fun aBugReportPickedInThePromptIsWrittenAndReachesTheBackendWithItsScreenshot() {
        buildTheSdk(app, backend)
        val screenshot = File(app.cacheDir, "invocation-screenshot.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 0, 1, 2, -1)) }
        val prompt = Robolectric.buildActivity(InstabugDialogActivity::class.java,
            InstabugDialogActivity.getIntent(app, null, Uri.fromFile(screenshot), null, false)).setup().get()
        val list = prompt.findViewById<ListView>(com.instabug.library.R.id.instabug_prompt_options_list)!!
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val reportIntent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == ReportingContainerActivity::class.java.name }

        val screen = Robolectric.buildActivity(ReportingContainerActivity::class.java, reportIntent).setup().get()
        screen.findViewById<EditText>(R.id.instabug_edit_text_message)!!.setText("The clip list stays empty")
        screen.findViewById<Button>(R.id.instabug_bugreporting_send)!!.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(screen.isFinishing)
        val report = backend.bugReports.single()
        assertEquals("app-token", report.fields["app_token"])
        assertEquals("The clip list stays empty", report.fields["title"])
        assertEquals("[\"Report a problem\"]", report.fields["tags"])
        assertArrayEquals(screenshot.readBytes(), report.files["invocation-screenshot.png"])
        assertNull(ReportingManager.getInstance().currentReport)
    }
}
