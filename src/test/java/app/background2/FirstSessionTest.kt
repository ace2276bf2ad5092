package app.background2

import android.app.Activity
import android.content.Context
import app.api.AppContext
import onboarding.WelcomeMessageState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.awaitOnMainLooper
import testing.SdkHostRule
import testing.buildTheSdk
import testing.idleMainLooperUntil

/** Once the first session is cached (its duration stored), later builds of the SDK wait for no welcome message. */
@RunWith(RobolectricTestRunner::class)
class FirstSessionTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    @Test
    fun theWelcomeMessageWaitsOnTheFirstSessionOnly() {
        buildTheSdk(app, backend, WelcomeMessageState.LIVE)
        awaitOnMainLooper { AppContext.getInstance().core.foregroundStatusDisposable }
        val prefs = app.getSharedPreferences("instabug", Context.MODE_PRIVATE)
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy()
        idleMainLooperUntil { !prefs.getBoolean("ib_is_first_session", true) }
        assertFalse(prefs.getBoolean("ib_is_first_session", true))

        buildTheSdk(app, backend, WelcomeMessageState.LIVE)
        // What the built state's event runs, called here so that its decision is made before the check.
        AppContext.getInstance().core.awaitForegroundForWelcomeMessage()

        assertNull(AppContext.getInstance().core.foregroundStatusDisposable)
    }
}
