/*
 * Builds the SDK, marks the process as foreground, shows a fragment in a FragmentActivity, and
 * checks that the SDK recorded attach and resume user steps, SessionInfo's current fragment and
 * LifecycleMonitor's fragment reference. Steps may be added off the test thread, so the test polls
 * for up to 5 seconds. Teardown returns the process lifecycle to CREATED and clears the SDK so
 * later tests start without it.
 */
package app.startup

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.api.AppContext
import app.api.CoreManager
import app.api.Feature
import app.api.SdkBuildTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionInfo
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class FragmentStepsTest {
    class PageFragment : Fragment()

    @After
    fun stop() {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        forgetTheSdk()
    }

    @Test
    fun aFragmentShownInTheAppsActivityBecomesAUserStepAndTheCurrentFragment() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Cleared so that the build below starts from no existing core instance.
        CoreManager.instance = null
        SdkBuildTask(AppContext.Builder(app, "app-token"), Feature.FeatureState.ENABLED).run()
        // Drops any steps recorded during the build, so only steps from the fragment below are
        // checked.
        UserStepTracker.getInstance().steps.clear()
        // the app in the foreground, as the process lifecycle has it once its activity started
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow runs the transaction synchronously, so the fragment is attached before the
        // looper is idled.
        controller.get().supportFragmentManager.beginTransaction().add(PageFragment(), "page").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val deadline = System.currentTimeMillis() + 5000
        val steps = UserStepTracker.getInstance().steps
        // Waits until a resume step appears or 5 seconds pass; first() on the next line throws if
        // none ever arrived.
        while (steps.none { it.message == "FRAGMENT_RESUMED" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val resumed = steps.first { it.message == "FRAGMENT_RESUMED" }
        // The title is passed as the failure message, so a mismatch shows the recorded text.
        assertTrue(resumed.title, resumed.title.endsWith("fragment " + PageFragment::class.java.name + " was resumed."))
        assertTrue(steps.any { it.message == "FRAGMENT_ATTACHED" })
        assertEquals(PageFragment::class.java.name, SessionInfo.getInstance().currentFragment)
        assertEquals(PageFragment::class.java.name, LifecycleMonitor.instance.fragmentRef.get()!!.javaClass.name)
        // Drives the activity through its remaining lifecycle so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
