package app.background2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.AppContext
import onboarding.WelcomeMessageState
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdkbackend.SdkBackendStandIn
import testing.awaitOnMainLooper
import testing.buildTheSdk
import testing.forgetTheSdk
import testing.idleMainLooperUntil

/** Once the first session is cached (its duration stored), later builds of the SDK wait for no welcome message. */
@RunWith(RobolectricTestRunner::class)
class FirstSessionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()

    @After
    fun stop() {
        forgetTheSdk()
        backend.close()
    }

    @Test
    fun theWelcomeMessageWaitsOnTheFirstSessionOnly() {
        buildTheSdk(app, backend, WelcomeMessageState.LIVE)
        awaitOnMainLooper { AppContext.getInstance().core.foregroundStatusDisposable }
        val prefs = app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy()
        idleMainLooperUntil { !prefs.getBoolean("ib_is_first_session", true) }
        assertFalse(prefs.getBoolean("ib_is_first_session", true))

        buildTheSdk(app, backend, WelcomeMessageState.LIVE)
        repeat(10) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle() }

        assertNull(AppContext.getInstance().core.foregroundStatusDisposable)
    }
}
