package onboarding

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.widget.OnboardingTask
import com.instabug.library.R
import com.instabug.library.ui.onboarding.OnboardingActivity
import features.FeatureRegistry
import features.FeatureType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sdkbackend.SdkBackendStandIn
import testing.buildTheSdk
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class OnboardingScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()
    private var host: ActivityController<Activity>? = null
    private var screen: ActivityController<OnboardingActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        host?.pause()?.stop()?.destroy()
        FeatureRegistry.getInstance().setFeatureTypes(arrayOf(FeatureType.SHAKE))
        forgetTheSdk()
        backend.close()
    }

    @Test
    fun theBetaWelcomeShowsAPageForEachInvocationEventAndGotItDismissesIt() {
        buildTheSdk(app, backend)
        FeatureRegistry.getInstance().setFeatureTypes(arrayOf(FeatureType.SCREENSHOT, FeatureType.SHAKE))
        host = Robolectric.buildActivity(Activity::class.java).setup()

        OnboardingTask(WelcomeMessageState.BETA, 1).run()

        val intent = shadowOf(host!!.get()).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, intent.component?.className)
        screen = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup()
        val activity = screen!!.get()
        assertEquals(2, activity.pager.adapter!!.count)
        assertEquals(app.getString(R.string.ib_core_onboarding_screenshot_title),
            activity.findViewById<TextView>(R.id.ib_core_tv_title)!!.text.toString())

        activity.findViewById<View>(R.id.ib_core_bt_onboarding_got_it)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
