/*
 * Tests the wait that an SDK built with WelcomeMessageState.LIVE sets up through the core's
 * foregroundStatusDisposable. builtCore waits until that disposable exists, so the wait is in
 * place before either test acts. If the app's screen comes up first, OnboardingActivity starts
 * with the LIVE state and the disposable is cleared. If the show task runs first, the wait ends
 * and only the invocation dialog's activity starts.
 */
package app.api

import android.app.Activity
import android.os.Looper
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity
import com.instabug.library.ui.onboarding.OnboardingActivity
import onboarding.WelcomeMessageState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tasks.InstabugShowTask
import testing.awaitOnMainLooper
import testing.SdkHostRule
import testing.buildTheSdk
import testing.idleMainLooperUntil

/** The SDK built enabled waits for the app's own screen (foreground_status) to show its welcome message. */
@RunWith(RobolectricTestRunner::class)
class ForegroundStatusTaskTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend
    /**
     * The controller is built but the activity is not created until a test calls setup(), so each
     * test chooses when the app's screen appears; stop() closes it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java)

    @After
    fun stop() {
        activity.close()
    }

    private fun builtCore(): SdkCore {
        buildTheSdk(app, backend, WelcomeMessageState.LIVE)
        val core = AppContext.getInstance().core
        awaitOnMainLooper { core.foregroundStatusDisposable }
        return core
    }

    @Test
    fun theAppsScreenComingToTheFrontShowsTheWelcomeMessageOnce() {
        val core = builtCore()

        activity.setup()

        val started = awaitOnMainLooper { shadowOf(activity.get()).nextStartedActivity }
        assertEquals(OnboardingActivity::class.java.name, started.component?.className)
        assertEquals(WelcomeMessageState.LIVE, started.getSerializableExtra("welcome_state"))
        assertNull(core.foregroundStatusDisposable)
    }

    @Test
    fun anInvocationFirstEndsTheWait() {
        val core = builtCore()

        InstabugShowTask().run()
        idleMainLooperUntil { core.foregroundStatusDisposable == null }
        activity.setup()
        // Ten rounds of a 30 ms sleep plus a looper drain give any late welcome-message start time
        // to happen before the started activities are collected.
        repeat(10) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle() }

        assertNull(core.foregroundStatusDisposable)
        // Drains every activity started on the application, so a welcome screen started after the
        // dialog would appear as a second entry.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(InstabugDialogActivity::class.java.name), started)
    }
}
