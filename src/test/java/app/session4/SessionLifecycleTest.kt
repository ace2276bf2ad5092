/*
 * Builds the SDK directly with SdkBuildTask, listens for v3_session events, and drives one
 * activity through setup, pause and stop to see a session start and then finish. It then waits for
 * that session's duration to be written to shared preferences under its id. forgetTheSdk runs
 * after the test.
 */
package app.session4

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.AppContext
import app.api.CoreManager
import app.api.Feature
import app.api.SdkBuildTask
import encryption.EncryptionState
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pools.ThreadPoolProvider
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class SessionLifecycleTest {
    @After
    fun stop() = forgetTheSdk()

    @Test
    fun theFirstActivityStartsASessionAndLeavingTheAppFinishesItAndStoresItsDuration() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        CoreManager.instance = null // the core of an earlier test's application
        SdkBuildTask(AppContext.Builder(app, "app-token"), Feature.FeatureState.ENABLED).run()
        val sessionEvents = LinkedBlockingQueue<String>()
        // Only events of type v3_session are queued, so no other event can satisfy the polls
        // below.
        val subscription = ThreadPoolProvider.getInstance().submit { event: EncryptionState ->
            if (event.type == "v3_session") sessionEvents.add(event.value)
        }

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // poll waits up to 5 seconds and returns null on timeout, which then fails the equality.
        assertEquals("v3_started", sessionEvents.poll(5, TimeUnit.SECONDS))
        // Pausing and stopping the only activity is what counts here as leaving the app.
        activity.pause().stop()
        assertEquals("v3_finished", sessionEvents.poll(5, TimeUnit.SECONDS))
        // The subscription is disposed before the wait so that no further events are queued.
        subscription.dispose()
        val durations = app.getSharedPreferences("ibg_session_duration", 0)
        val session = StartupManager.currentSession.id
        val deadline = System.currentTimeMillis() + 5000
        // The duration may be written after the finish event, so this polls every 20 ms for up to
        // 5 seconds; the -1 default below makes a missing entry fail.
        while (!durations.contains(session) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(durations.getLong(session, -1) >= 0)
        activity.destroy()
    }
}
