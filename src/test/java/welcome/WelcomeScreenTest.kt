package welcome

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import splash.SplashState
import ui.button.LegacyButton
import testing.ComposeHost

@RunWith(RobolectricTestRunner::class)
class WelcomeScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule(order = 0)
   val host = ComposeHost()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun signingInOpensTheWebPortalsLoginPageOnce() {
        val loginUrl = "https://portal.example/portal/login?client=fenrotix&deviceId=d1&prompt=login&display=popup"
        var state: SplashState by mutableStateOf(SplashState.SplashLoading)
        // As the login feature answers a click on its button: the same content, now asking for the portal.
        fun splash(showPortal: Boolean): SplashState = SplashState.SplashContent(
            instructionsTitle = "Sign in with the account you play with",
            loginButton = LegacyButton("SIGN IN", clickHandler = { state = splash(showPortal = true) }),
            errorTitle = null,
            appLogoAccessibilityTitle = "logo",
            appNameAccessibilityTitle = "Fenrotix",
            loginUrl = loginUrl,
            isLoading = false,
            shouldShowWebPortal = showPortal,
        )
        state = splash(showPortal = false)
        // The progress shown behind the portal spins for ever: frames are advanced by hand.
        compose.mainClock.autoAdvance = false
        compose.setContent { WelcomeContent(state) { } }

        compose.onNodeWithText("SIGN IN").performClick()
        compose.mainClock.advanceTimeByFrame()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(loginUrl, opened.dataString)

        // The login feature rebuilds the portal content (with a new button handler) as its inputs emit again: the portal opens once.
        state = splash(showPortal = true)
        compose.mainClock.advanceTimeByFrame()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
