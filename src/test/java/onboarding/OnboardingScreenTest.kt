/*
 * Checks that, once the SDK is built and screenshot and shake are registered as invocation
 * features, the onboarding task in its BETA welcome state starts the onboarding activity from the
 * activity in front. The pager must hold one page per registered feature, with the screenshot
 * title shown, and the got-it button must finish the activity. The rule forgets the SDK after each
 * test, and stop() tears down both activities.
 */
package onboarding

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.widget.OnboardingTask
import com.instabug.library.R
import com.instabug.library.ui.onboarding.OnboardingActivity
import features.FeatureRegistry
import features.FeatureType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.SdkHostRule
import testing.buildTheSdk

@RunWith(RobolectricTestRunner::class)
class OnboardingScreenTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend
    private var host: ActivityController<Activity>? = null
    private var screen: ActivityController<OnboardingActivity>? = null

    @After
    fun stop() {
        // Destroys the onboarding screen before its host, the reverse of the order they were
        // built; the ?. calls skip any controller the test never created.
        screen?.pause()?.stop()?.destroy()
        host?.pause()?.stop()?.destroy()
        // The registry is a process-wide singleton, so this puts back SHAKE alone and keeps this
        // test's two-feature setting out of later tests.
        FeatureRegistry.getInstance().setFeatureTypes(arrayOf(FeatureType.SHAKE))
    }

    @Test
    fun theBetaWelcomeShowsAPageForEachInvocationEventAndGotItDismissesIt() {
        buildTheSdk(app, backend)
        FeatureRegistry.getInstance().setFeatureTypes(arrayOf(FeatureType.SCREENSHOT, FeatureType.SHAKE))
        // The onboarding intent is read back from this activity's shadow, so the activity has to
        // be set up before the task runs.
        host = Robolectric.buildActivity(Activity::class.java).setup()

        OnboardingTask(WelcomeMessageState.BETA, 1).run()

        // nextStartedActivity takes the intent off the shadow's queue, so a second read would not
        // see it again.
        val intent = shadowOf(host!!.get()).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, intent.component?.className)
        screen = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup()
        val activity = screen!!.get()
        // Two pages, one for each of the two feature types registered above.
        assertEquals(2, activity.pager.adapter!!.count)
        assertEquals(app.getString(R.string.ib_core_onboarding_screenshot_title),
            activity.findViewById<TextView>(R.id.ib_core_tv_title)!!.text.toString())

        activity.findViewById<View>(R.id.ib_core_bt_onboarding_got_it)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
