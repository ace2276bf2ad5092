/*
 * Builds the SDK twice in one test to model two app runs and checks how the next run treats the
 * way the first one ended. startARun builds the SDK and waits until the run's session directory
 * under terminations/sessions holds a detection file ending in -bg. theOsEndsTheRun then registers
 * an exit record with a chosen importance in the shadow ActivityManager, and the second build
 * reads that record. A foreground exit must be uploaded once as a termination and stored as an
 * incident; a background exit must not be. In both cases the first run's directory is removed
 * afterwards.
 */
package app.termination

import android.app.Activity
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.os.Looper
import com.instabug.crash.CrashPlugin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import plugins.PluginRegistry
import testing.SdkHostRule
import testing.buildTheSdk
import app.termination.migration.ForegroundTimelineSnapshot
import app.component.AppComponent
import app.incident.SessionIncident
import app.render.Incident
import java.io.File
import java.io.ObjectInputStream

@RunWith(RobolectricTestRunner::class)
class AppTerminationTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend
    /**
     * Set only by tests that open an activity; stop runs it through pause, stop and destroy so no
     * resumed activity carries into the next test.
     */
    private var activity: ActivityController<Activity>? = null

    @After
    fun stop() {
        activity?.pause()?.stop()?.destroy()
    }

    /**
     * Polls at most 750 rounds with a 20 ms sleep each, about 15 s plus idling time, draining the
     * main looper before each check. On timeout it returns without failing, so callers assert
     * afterwards.
     */
    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 750) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Adds one user-requested exit, stamped one second before now, with the given process
     * importance; in these tests the importance alone separates a foreground end from a background
     * one.
     */
    private fun theOsEndsTheRun(importance: Int) = shadowOf(app.getSystemService(ActivityManager::class.java))
        .addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder()
                .setReason(ApplicationExitInfo.REASON_USER_REQUESTED)
                .setImportance(importance)
                .setTimestamp(System.currentTimeMillis() - 1000)
                .build()
        )

    /** Builds the SDK as the app does and waits until the run's session marks the app's state. */
    private fun startARun(): File {
        buildTheSdk(app, backend)
        // The crash plugin's watcher names the current session's directory, so the path below
        // points at this run's files.
        val session = PluginRegistry.getPlugin(CrashPlugin::class.java)!!.crashWatcher.directoryName
        val detections = File(app.filesDir, "terminations/sessions/$session/trm")
        waitUntil { detections.list()?.any { it.endsWith("-bg") } == true }
        // Returns the session directory, the parent of trm, so tests can resolve trm/ files and
        // later check that the directory was deleted.
        return detections.parentFile!!
    }

    @Test
    fun aRunTheOsEndedInTheForegroundIsSentAsATerminationByTheNextRun() {
        val firstRun = startARun()
        // Opening an activity moves the app to the foreground, and that must be written as a -fg
        // detection before the OS exit is recorded.
        activity = Robolectric.buildActivity(Activity::class.java).setup()
        waitUntil { firstRun.resolve("trm").list()?.any { it.endsWith("-fg") } == true }
        theOsEndsTheRun(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)

        startARun()
        waitUntil { backend.terminations.isNotEmpty() }

        assertEquals(1, backend.terminations.size)
        // The termination is reported under the first run's session id, which is that run's
        // directory name.
        assertEquals(firstRun.name, backend.terminations[0]["session_id"])
        assertEquals("app-token", backend.terminations[0]["app_token"])
        val incidents = AppComponent.getIncidentRepository()
        // The recorded incidents are read and then deleted for that session, so nothing from this
        // test stays in the shared incident repository.
        val recorded = incidents.groupBySession(listOf(firstRun.name))[firstRun.name] as List<*>?
        incidents.deleteSession(firstRun.name)
        assertEquals(listOf(Incident.IncidentType.TERMINATION), recorded?.map { (it as SessionIncident).incidentType })
        waitUntil { !firstRun.exists() }
        assertEquals(false, firstRun.exists())
    }

    /**
     * Reads the serialized ForegroundTimelineSnapshot. A missing file yields an empty list, so
     * waitUntil can poll before the first capture is written.
     */
    private fun timelineOf(snapshot: File): List<*> =
        if (!snapshot.exists()) emptyList<Any>()
        else ObjectInputStream(snapshot.inputStream()).use { (it.readObject() as ForegroundTimelineSnapshot).foregroundTimeline }

    @Test
    fun theRunsSnapshotRecordsWhetherTheAppWasInTheForegroundAtEachCapture() {
        val snapshot = startARun().resolve("trm/snapshot")
        waitUntil { timelineOf(snapshot).isNotEmpty() }
        // The latest capture must report foreground (true) before the process importance is
        // changed.
        assertEquals(true, timelineOf(snapshot).last())

        val activityManager = shadowOf(app.getSystemService(ActivityManager::class.java))
        // Reporting this process as IMPORTANCE_CACHED makes later captures read background
        // (false), while the earliest entry stays true.
        activityManager.setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.applicationInfo.processName
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        waitUntil { timelineOf(snapshot).last() == false }

        assertEquals(false, timelineOf(snapshot).last())
        assertEquals(true, timelineOf(snapshot).first())
    }

    @Test
    fun aRunTheOsEndedInTheBackgroundIsNoTermination() {
        val firstRun = startARun()
        // No activity is opened and the exit carries cached importance, so the next run must not
        // treat this as a termination.
        theOsEndsTheRun(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)

        startARun()
        waitUntil { !firstRun.exists() }

        // The first run's directory is still cleaned up, but nothing reaches the backend.
        assertEquals(0, backend.terminations.size)
    }
}
