package app.lanvalin

import android.app.Activity
import app.api.AppContext
import app.api.Feature
import app.api.FeatureFlags
import app.api.SdkState
import app.api.SdkStateManager
import app.ui.text.LocalizedStrings
import com.instabug.bug.BugPlugin
import encryption.EncryptionState
import features.FeatureRegistry
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import plugins.PluginRegistry
import pools.ThreadPoolProvider
import testing.SdkHostRule
import testing.buildTheSdk

@RunWith(RobolectricTestRunner::class)
class PauseSdkTest {
    @get:Rule
    val sdk = SdkHostRule()

    @Test
    fun pausingTheSdkEndsItsSessionSubscriptionsAndPluginsAndTurnsItOff() {
        buildTheSdk(sdk.app, sdk.backend)
        val sessionEvents = LinkedBlockingQueue<String>()
        val subscription = ThreadPoolProvider.getInstance().submit { event: EncryptionState ->
            if (event.type == "v3_session") sessionEvents.add(event.value)
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        try {
            assertEquals("v3_started", sessionEvents.poll(5, TimeUnit.SECONDS))
            val coreEvents = LocalizedStrings.delegate!!
            val bugPlugin = PluginRegistry.getPlugin(BugPlugin::class.java)!!
            assertTrue(AppContext.isEnabled())

            PauseSdkRunnable(AppContext.getInstance().core, 3).run()

            assertEquals("v3_finished", sessionEvents.poll(5, TimeUnit.SECONDS))
            assertEquals(SdkState.DISABLED, SdkStateManager.getInstance().state)
            assertFalse(AppContext.isEnabled())
            assertTrue(coreEvents.isDisposed)
            assertNull(LocalizedStrings.delegate)
            assertNull(bugPlugin.coreEvents)
            assertFalse(FeatureRegistry.getInstance().isStarted)
        } finally {
            FeatureFlags.getInstance().setFeatureState(Feature.INSTABUG, Feature.FeatureState.ENABLED)
            subscription.dispose()
            activity.pause().stop().destroy()
        }
    }
}
