/*
 * Drives the SDK's bug report screens end to end. Each test builds the SDK against the test
 * backend, opens the invocation prompt with a screenshot, picks its first option and builds the
 * ReportingContainerActivity that the prompt starts. The tests then send, remove or open
 * attachments, record video or take the backend offline. They check the screen, the dialogs, the
 * toasts and what the backend receives. Every activity controller goes into opened so the After
 * method can tear it down. The After method also clears ReportingManager's current report so the
 * next test starts without one.
 */
package com.instabug.bug.view.reporting

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.bitmap.AnnotationFragment
import app.bugreport.tasks.AttachmentsPresenter
import app.api.SdkState
import app.api.SdkStateManager
import app.lanvalin.ReportingManager
import bugsettings.AttachmentTypes
import bugsettings.BugSettings
import core.model.Attachment
import sh.VideoPlayerFragment
import app.lanvalin.SetOptionsTask
import thanks.ThanksFragment
import com.instabug.bug.R
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import config.ConfigProvider
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.annotation.GraphicsMode
import testing.awaitOnMainLooper
import java.time.Duration
import testing.SdkHostRule
import testing.buildTheSdk
import java.io.File
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class BugReportSendTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        ReportingManager.getInstance().currentReport = null
    }

    /** Picks "Report a bug" in the prompt opened with [screenshot] and opens the report screen it starts. */
    private fun openTheReport(screenshot: File): ReportingContainerActivity {
        buildTheSdk(app, backend)
        val prompt = Robolectric.buildActivity(InstabugDialogActivity::class.java,
            InstabugDialogActivity.getIntent(app, null, Uri.fromFile(screenshot), null, false)).setup().also { opened += it }.get()
        val list = prompt.findViewById<ListView>(com.instabug.library.R.id.instabug_prompt_options_list)!!
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        // The prompt's click is recorded as a started intent. The sequence reads started intents
        // in order until it finds the one for ReportingContainerActivity; if none is found, first
        // throws. The screen is then built with that intent so it gets the prompt's extras.
        val reportIntent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == ReportingContainerActivity::class.java.name }
        return Robolectric.buildActivity(ReportingContainerActivity::class.java, reportIntent).setup().also { opened += it }.get()
    }

    /** Sends the report and waits until its screen closes (the thanks, when shown, closes it after 3 s). */
    private fun sendAndWait(screen: ReportingContainerActivity, message: String) {
        send(screen, message)
        val deadline = System.currentTimeMillis() + 10_000
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            // Each round advances the main looper clock by 100 ms, which lets the thanks dialog's
            // 3 s timer run out. The loop gives up after 10 s of wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Only types the message and taps send; callers that need the screen closed use sendAndWait.
     */
    private fun send(screen: ReportingContainerActivity, message: String) {
        screen.findViewById<EditText>(R.id.instabug_edit_text_message)!!.setText(message)
        screen.findViewById<Button>(R.id.instabug_bugreporting_send)!!.performClick()
    }

    /**
     * Writes the same fixed bytes to a fresh cache file on each call, so tests can compare the
     * uploaded bytes with the file.
     */
    private fun screenshot() = File(app.cacheDir, "invocation-screenshot.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 0, 1, 2, -1)) }

    @Test
    fun aBugReportPickedInThePromptIsWrittenAndReachesTheBackendWithItsScreenshot() {
        val screenshot = screenshot()
        val screen = openTheReport(screenshot)
        assertEquals("Report a bug", screen.findViewById<TextView>(R.id.instabug_report_title)!!.text.toString())
        sendAndWait(screen, "The clip list stays empty")

        assertTrue(screen.isFinishing)
        // single requires exactly one shown dialog with the progress text.
        val progress = ShadowDialog.getShownDialogs().single { it.findViewById<TextView>(R.id.ib_progress_text) != null }
        assertEquals(app.getString(R.string.instabug_str_sending_report),
            progress.findViewById<TextView>(R.id.ib_progress_text)!!.text.toString())
        // That progress dialog must already be hidden once the screen is finishing.
        assertFalse(progress.isShowing)
        val report = backend.bugReports.single()
        assertEquals("app-token", report.fields["app_token"])
        assertEquals("The clip list stays empty", report.fields["title"])
        assertEquals("[\"Report a problem\"]", report.fields["tags"])
        assertArrayEquals(screenshot.readBytes(), report.files["invocation-screenshot.png"])
        // sdk.log is attached, and it must contain the SDK's own IBG-Core log lines.
        assertTrue(String(report.files["sdk.log"]!!).contains("IBG-Core"))
        // After a successful send, the manager holds no current report.
        assertNull(ReportingManager.getInstance().currentReport)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAppScreensTheUserWentThroughReachTheBackendZippedAsTheReportsVisualUserSteps() {
        buildTheSdk(app, backend)
        // Opening a plain activity under native graphics gives the SDK a screen to capture as a
        // visual user step. The non-empty step file is awaited before the report is opened.
        Robolectric.buildActivity(Activity::class.java).setup().also { opened += it }
        val steps = File(app.filesDir, "instabug_attachments/vusf")
        val step = awaitOnMainLooper { steps.listFiles()?.singleOrNull { it.length() > 0 } }

        sendAndWait(openTheReport(screenshot()), "Stuck after the first screen")

        // The steps arrive as one file whose name starts with usersteps_. It is a zip whose first
        // entry must match the captured step file by name and bytes.
        val zip = backend.bugReports.single().files.entries.single { it.key.startsWith("usersteps_") }.value
        ZipInputStream(zip.inputStream()).use { entries ->
            assertEquals(step.name, entries.nextEntry!!.name)
            assertArrayEquals(step.readBytes(), entries.readBytes())
        }
    }

    @Test
    fun aSentReportThanksTheUserAndTheThanksClosesWithTheScreenAfterThreeSeconds() {
        val screen = openTheReport(screenshot())
        send(screen, "Thanks after this one")
        // awaitOnMainLooper idles until the fragment is found, and then the main looper clock is
        // moved by hand. After 2900 ms the screen is still open; 200 ms more passes the 3 s mark
        // and closes both the screen and the thanks fragment.
        val thanks = awaitOnMainLooper { screen.supportFragmentManager.findFragmentByTag("Instabug-Thanks-Fragment") as ThanksFragment? }
        assertTrue(thanks.dialog!!.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertFalse(screen.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(screen.isFinishing)
        assertNull(screen.supportFragmentManager.findFragmentByTag("Instabug-Thanks-Fragment"))
    }

    @Test
    fun withTheThanksTurnedOffASentReportClosesAtOnce() {
        // BugSettings state outlives this test, so the finally block turns the thanks dialog back
        // on even if an assertion fails.
        SetOptionsTask(intArrayOf(16)).run()
        try {
            val screen = openTheReport(screenshot())
            send(screen, "No thanks needed")
            // With no thanks fragment to wait for, the screen is finishing right after the send.
            awaitOnMainLooper { screen.takeIf { it.isFinishing } }
            assertNull(screen.supportFragmentManager.findFragmentByTag("Instabug-Thanks-Fragment"))
        } finally {
            BugSettings.getInstance().thanksDialogEnabled = true
        }
    }

    @Test
    fun aReportScreenThatClosesReturnsTheSdkFromInvokedToEnabled() {
        val screen = openTheReport(screenshot())
        SdkStateManager.getInstance().setState(SdkState.INVOKED) // the invocation that opened it

        screen.finish()
        // removeLast takes the report screen's controller, which openTheReport added last, and
        // runs it through pause, stop and destroy. That teardown is where the state must return to
        // ENABLED.
        opened.removeLast().pause().stop().destroy()

        assertEquals(SdkState.ENABLED, SdkStateManager.getInstance().state)
    }

    @Test
    fun aRemovedScreenshotIsDeletedAndNotSent() {
        val screenshot = screenshot()
        val screen = openTheReport(screenshot)
        screen.findViewById<Button>(R.id.instabug_btn_remove_attachment)!!.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // The removal is done only when the remove button has left the view tree, so the loop
        // idles until the button is gone or 10 s pass.
        while (screen.findViewById<Button>(R.id.instabug_btn_remove_attachment) != null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(screen.findViewById<Button>(R.id.instabug_btn_remove_attachment))

        sendAndWait(screen, "Nothing to attach")

        // Removing the attachment deletes the screenshot file itself, and the upload then carries
        // only sdk.log.
        assertFalse(screenshot.exists())
        assertEquals("Nothing to attach", backend.bugReports.single().fields["title"])
        assertEquals(setOf("sdk.log"), backend.bugReports.single().files.keys)
    }

    @Test
    fun tappingTheScreenshotOpensItOverTheReport() {
        val screenshot = screenshot()
        val screen = openTheReport(screenshot)
        // Tapping the thumbnail adds a fragment tagged annotation whose arguments carry the
        // screenshot's Uri and the report title.
        screen.findViewById<View>(R.id.instabug_attachment_img_item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = screen.supportFragmentManager.findFragmentByTag("annotation") as AnnotationFragment
        assertEquals(Uri.fromFile(screenshot), opened.requireArguments().getParcelable<Uri>("image_uri"))
        assertEquals("Report a bug", opened.requireArguments().getString("title"))
        assertTrue(opened.isAdded)
    }

    @Test
    fun tappingAVideoAttachmentPlaysIt() {
        val screen = openTheReport(screenshot())
        val video = File(app.cacheDir, "recording.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24)) }
        // The video is added straight to the current report, and the attachments presenter is
        // refreshed so the screen shows an item for it.
        ReportingManager.getInstance().currentReport.addAttachment(Uri.fromFile(video), Attachment.AttachmentType.EXTRA_VIDEO, false)
        ((screen.supportFragmentManager.findFragmentById(R.id.instabug_fragment_container) as a_2).presenter as AttachmentsPresenter).refreshAttachments()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.instabug_attachment_video_item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val player = screen.supportFragmentManager.findFragmentByTag("video_player") as VideoPlayerFragment
        // The player must have the attachment's file path and be left in the shadow's START state.
        assertEquals(video.path, shadowOf(player.videoView).videoPath)
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).currentVideoState)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aScreenRecordingStartedFromItsFloatingButtonAndStoppedIsAttachedToTheReportThatOpensAgain() {
        // Turns on every attachment type so the record button is allowed. Granting RECORD_AUDIO
        // lets the tap start recording instead of asking for the permission, as the next test
        // shows.
        BugSettings.getInstance().attachmentTypes = AttachmentTypes(true, true, true, true)
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val screen = openTheReport(screenshot())
        screen.findViewById<Button>(R.id.instabug_btn_record_video)!!.performClick()
        // Starting a recording closes the report screen so the app's own screen is what gets
        // recorded.
        assertTrue(screen.isFinishing)
        val appScreen = Robolectric.buildActivity(Activity::class.java).setup().also { opened += it }.get()
        // Advancing the clock 300 ms lets the floating controls appear on the new activity, with
        // the stop button still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val stopButton = appScreen.findViewById<View>(com.instabug.library.R.id.instabug_video_stop_button)!!
        assertEquals(View.GONE, stopButton.visibility)

        // Tapping the floating button reveals the stop button; tapping stop ends the recording and
        // attaches it to the current report as EXTRA_VIDEO.
        appScreen.findViewById<View>(com.instabug.library.R.id.instabug_floating_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, stopButton.visibility)
        stopButton.performClick()
        val video = awaitOnMainLooper {
            ReportingManager.getInstance().currentReport.attachments.firstOrNull { it.type == Attachment.AttachmentType.EXTRA_VIDEO }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The recording must have content, the floating controls must be gone from the app screen,
        // and the report screen must be started again.
        assertTrue(File(video.localPath).length() > 0)
        assertNull(appScreen.findViewById(com.instabug.library.R.id.instabug_video_stop_button))
        assertNull(appScreen.findViewById(com.instabug.library.R.id.instabug_floating_button))
        awaitOnMainLooper { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ReportingContainerActivity::class.java.name } }
    }

    @Test
    fun theRecordButtonRecordsOnlyWhenTheReportMayTakeAVideoAndTheMicrophoneIsAllowed() {
        BugSettings.getInstance().attachmentTypes = AttachmentTypes(true, true, true, true)
        val screen = openTheReport(screenshot())
        val record = screen.findViewById<Button>(R.id.instabug_btn_record_video)!!
        // With three file attachments on the report, the record tap is refused with the
        // video-not-allowed toast.
        repeat(3) { ReportingManager.getInstance().currentReport.addAttachment(Uri.fromFile(screenshot()), Attachment.AttachmentType.ATTACHMENT_FILE, false) }
        record.performClick()
        assertEquals(app.getString(R.string.instabug_str_video_not_allowed), ShadowToast.getTextOfLatestToast())
        // Clearing the attachments lifts that refusal, so the next tap reaches the encoder check.
        ReportingManager.getInstance().currentReport.attachments.clear()

        // ConfigProvider is shared with later tests, so encoderBusy is reset in finally.
        ConfigProvider.getInstance().encoderBusy = true
        try {
            record.performClick()
        } finally {
            ConfigProvider.getInstance().encoderBusy = false
        }
        assertEquals(app.getString(R.string.instabug_str_video_encoder_busy), ShadowToast.getTextOfLatestToast())

        // With nothing blocking and RECORD_AUDIO not granted in this test, the tap requests the
        // microphone permission and the screen stays open.
        record.performClick()
        assertArrayEquals(arrayOf(android.Manifest.permission.RECORD_AUDIO), shadowOf(screen).lastRequestedPermission.requestedPermissions)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aReportTheBackendNeverGetsStaysOnScreenToBeSentAgain() {
        val screen = openTheReport(screenshot())
        val report = ReportingManager.getInstance().currentReport
        // Closing the backend makes the upload fail. The screen must then show the failed status,
        // keep send enabled and keep the same report object so it can be sent again.
        backend.close()
        screen.findViewById<EditText>(R.id.instabug_edit_text_message)!!.setText("Sent while offline")
        screen.findViewById<Button>(R.id.instabug_bugreporting_send)!!.performClick()
        val status = screen.findViewById<TextView>(R.id.instabug_report_status)!!
        // awaitOnMainLooper returns once its block gives a non-null value, so takeIf turns any
        // other status into null and the wait goes on.
        awaitOnMainLooper { status.text.toString().takeIf { it == app.getString(R.string.instabug_str_report_failed) } }

        assertFalse(screen.isFinishing)
        assertTrue(screen.findViewById<Button>(R.id.instabug_bugreporting_send)!!.isEnabled)
        assertTrue(report === ReportingManager.getInstance().currentReport)
    }
}
