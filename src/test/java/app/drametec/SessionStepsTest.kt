/*
 * Moves a Robolectric activity to the background and back with the SDK built, and watches the
 * EventReporter singleton. Going to the background must record an APPLICATION_BACKGROUND event as
 * the session's last event and delete a screenshot file placed beforehand. Returning must leave
 * the reporter out of the background with a cursor of type APPLICATION_FOREGROUND. Each wait runs
 * the main looper until its lambda returns a non-null value.
 */
package app.drametec

import android.app.Activity
import app.api.AppContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.awaitOnMainLooper
import testing.buildTheSdk

@RunWith(RobolectricTestRunner::class)
class SessionStepsTest {
    @get:Rule val sdk = SdkHostRule()

    /** The app's going to the background finishes the SDK's session (session/finished) and its return starts one. */
    @Test
    fun aFinishedSessionIsABackgroundStepAndCleansTheScreenshotsAndItsReturnIsKeptAside() {
        buildTheSdk(sdk.app, sdk.backend)
        // The singleton is reset and its cursor cleared, so state left by earlier tests cannot
        // satisfy the waits below.
        val reporter = EventReporter.getInstance().apply { reset(); cursor = null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // A file written into the screenshot directory; its deletion is what the test checks.
        val screenshot = ViewUtils.getVusfDir(AppContext.getAppContext()).resolve("step1.png").apply { writeText("png") }

        activity.pause().stop()

        // takeIf gives null until the last event is the background one, so the wait keeps idling
        // the main looper until then.
        val step = awaitOnMainLooper { reporter.session.currentSession.lastEvent?.takeIf { it.eventType == "APPLICATION_BACKGROUND" } }
        assertEquals("APPLICATION_BACKGROUND", step.eventType)
        // true.takeIf turns the file check into a non-null value only once the file is gone.
        awaitOnMainLooper { true.takeIf { !screenshot.exists() } }

        activity.start().resume()

        assertEquals("APPLICATION_FOREGROUND", awaitOnMainLooper { reporter.cursor?.takeIf { !reporter.inBackground } }.type)
        // The activity is destroyed at the end so it does not stay alive past the test.
        activity.pause().stop().destroy()
    }
}
