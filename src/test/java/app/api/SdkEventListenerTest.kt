/*
 * Tests that events published on EventPublisher as EncryptionState type and value pairs reach the
 * SDK. A features fetched event starts the core. A featuresFetched payload with diagnostics sets
 * the sync interval preference and turns SDK event recording off; one without diagnostics empties
 * the sdk_events table. Logout is followed through a ThreadPoolProvider subscription that collects
 * v3_session values: the session finishes and a new one starts with a new id. The user-attribute
 * sync keys are removed, while other keys stay.
 */
package app.api

import android.app.Activity
import android.content.Context
import app.anr.EventPublisher
import diagnostics.db.CountEventOperation
import diagnostics.db.DiagnosticsDatabaseManager
import encryption.EncryptionState
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pools.ThreadPoolProvider
import recording.SdkEventRecorder
import testing.SdkHostRule
import testing.buildTheSdk
import user.SessionIdProvider

/** The core events reach the SDK's event hub (SdkEventListener) through the core's subscription. */
@RunWith(RobolectricTestRunner::class)
class SdkEventListenerTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    @After
    fun stop() {
        // The recorder's settings live on a singleton, so recording is switched back on for the
        // tests that follow.
        SdkEventRecorder.INSTANCE.settings.isEnabled = true
    }

    /**
     * Polls every 20 ms for up to 5,000 ms, then asserts once more so that a timeout fails the
     * test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    @Test
    fun fetchedFeaturesStartTheCoreOnceAndTheirDiagnosticsConfigureSyncAndEventRecording() {
        backend.features["diagnostics"] = """{"sync_interval":30,"sdk_events":{"enabled":false}}"""
        buildTheSdk(app, backend)
        val core = AppContext.getInstance().core

        EventPublisher.publish(EncryptionState("features", "fetched"))
        waitFor { core.started }
        // The payload carries diagnostics with sync_interval 30 and sdk_events disabled, which the
        // two waits below expect to see applied.
        EventPublisher.publish(EncryptionState("featuresFetched", """{"diagnostics":{"sync_interval":30,"sdk_events":{"enabled":false}}}"""))

        val prefs = app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        waitFor { prefs.getInt("ib_diagnostics_sync_interval", 0) == 30 }
        waitFor { !SdkEventRecorder.INSTANCE.settings.isEnabled }
        assertTrue(AppInitializer.getInstance().started)
    }

    @Test
    fun loggingOutFinishesTheSessionStartsANewOneAndForgetsTheUsersAttributeSync() {
        buildTheSdk(app, backend)
        val prefs = app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        // ib_crashes_email serves as a control: logout must remove only the user-attribute keys
        // and keep this one.
        prefs.edit().putLong("key_user_attrs_last_sync", 1L).putString("key_user_attrs_hash", "h").putString("ib_crashes_email", "kept").commit()
        val sessions = LinkedBlockingQueue<String>()
        // Subscribing before the activity starts ensures the first v3_started is not missed.
        val subscription = ThreadPoolProvider.getInstance().submit { event: EncryptionState ->
            if (event.type == "v3_session") sessions.add(event.value)
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        try {
            // poll waits up to five seconds and returns null on timeout, which then fails the
            // equality check.
            assertEquals("v3_started", sessions.poll(5, TimeUnit.SECONDS))
            val sessionId = SessionIdProvider.getSessionId()

            SessionIdProvider.logout()

            assertEquals("v3_finished", sessions.poll(5, TimeUnit.SECONDS))
            assertEquals("v3_started", sessions.poll(5, TimeUnit.SECONDS))
            assertNotEquals(sessionId, SessionIdProvider.getSessionId())
            waitFor { !prefs.contains("key_user_attrs_last_sync") }
            assertFalse(prefs.contains("key_user_attrs_hash"))
            assertEquals("kept", prefs.getString("ib_crashes_email", null))
        } finally {
            // Running the teardown in finally means a failed assertion cannot leave the
            // subscription or the activity alive for later tests.
            subscription.dispose()
            activity.pause().stop().destroy()
        }
    }

    @Test
    fun featuresWithoutADiagnosticsConfigurationDropWhatTheDiagnosticsCollected() {
        buildTheSdk(app, backend)
        val diagnostics = DiagnosticsDatabaseManager.getInstance(app)
        // Counts os_anr_captured with a value of 2 on the diagnostics database's executor; the
        // wait below confirms a row landed in sdk_events before features are published.
        diagnostics.runOnDbExecutor("test insert", CountEventOperation("os_anr_captured", 2))
        fun counted() = diagnostics.rawQuery("SELECT count(*) FROM sdk_events", arrayListOf<Any>())!!.use { it.moveToFirst(); it.getInt(0) }
        waitFor { counted() > 0 }

        // An empty JSON object has no diagnostics key, which is the case that clears what
        // diagnostics collected.
        EventPublisher.publish(EncryptionState("featuresFetched", "{}"))

        waitFor { counted() == 0 }
    }
}
