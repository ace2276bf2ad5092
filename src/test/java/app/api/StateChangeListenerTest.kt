/*
 * Checks the background path of the SDK's state-change listener. The SDK is built and its
 * stateChanges subscription is awaited. A log line is then written, and a logs sync manager is
 * installed whose sync configuration lists the current user's hashed UUID. USER_EVENTS is switched
 * to DISABLED so that its saved value can be told apart from the default. Stopping the activity
 * should then leave that state in the SDK's preferences and exactly one upload of the log file at
 * the backend.
 */
package app.api

import android.app.Activity
import android.content.Context
import android.os.Looper
import app.logs.LogsSyncManager
import configs.SyncSettings
import java.time.Duration
import java.util.Collections
import logging.SdkLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.awaitOnMainLooper
import testing.SdkHostRule
import testing.buildTheSdk
import user.SessionIdProvider

/** Once the SDK started, the app's last activity stopping saves the feature states and syncs the SDK's logs. */
@RunWith(RobolectricTestRunner::class)
class StateChangeListenerTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend
    private val activity = Robolectric.buildActivity(Activity::class.java)

    @After
    fun stop() {
        activity.close()
        // FeatureFlags is a process-wide singleton, so USER_EVENTS is set back to ENABLED here;
        // otherwise the DISABLED state set by the test would carry into later tests.
        FeatureFlags.getInstance().setFeatureState(Feature.USER_EVENTS, Feature.FeatureState.ENABLED)
    }

    @Test
    fun theAppGoingToTheBackgroundSavesTheFeaturesAndUploadsTheLogs() {
        buildTheSdk(app, backend)
        // The activity must stop only after the state-change subscription exists, so the test
        // waits until stateChanges is non-null.
        awaitOnMainLooper { AppInitializer.getInstance().stateChanges }
        // Gives the SDK log at least one line, so there is content to upload.
        SdkLog.d("IBG-Core", "a line before the app leaves")
        val manager = LogsSyncManager()
        LogsSyncManager.instance = manager
        manager.configuration.syncSettings = SyncSettings(60)
        manager.configuration.uuids = Collections.singleton(manager.hashIdentifier(SessionIdProvider.getUserUuid()))
        FeatureFlags.getInstance().setFeatureState(Feature.USER_EVENTS, Feature.FeatureState.DISABLED)

        activity.setup().pause().stop()
        // Polls at most 400 times. Each round sleeps 50 ms and advances the main looper clock by
        // 500 ms, so about 20 s of real time is the limit, and the loop stops at the first
        // recorded upload.
        for (i in 0 until 400) {
            if (backend.logUploads.isNotEmpty()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }

        val prefs = app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        // The key is feature_state_ followed by the feature name, so DISABLED here shows that the
        // state set before the stop was written out.
        assertEquals("DISABLED", prefs.getString("feature_state_USER_EVENTS", null))
        assertEquals(1, backend.logUploads.size)
        assertEquals("sdk.log", backend.logUploads[0].fileName)
    }
}
