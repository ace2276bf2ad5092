/*
 * Shows ThanksDialogFragment in a FragmentActivity built under Robolectric and checks its text.
 * The main looper is idled once so the dialog is displayed, then its clock is advanced by three
 * seconds so the dialog removes itself. The host activity is created per test and torn down after
 * it.
 */
package app.feedback.ui

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.instabug.featuresrequest.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThanksDialogFragmentTest {
    /**
     * Built and set up when the test instance is created, so each test has its own host.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    @After
    fun close() {
        host.pause().stop().destroy()
    }

    @Test
    fun theThanksDialogThanksTheUserAndClosesItselfAfterThreeSeconds() {
        val dialog = ThanksDialogFragment()
        dialog.show(host.get().supportFragmentManager, "thanks_dialog_fragment")
        // show commits the fragment transaction asynchronously; idling the main looper runs it
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isDisplayed)
        assertEquals(host.get().getString(R.string.feature_request_str_thanks_msg),
            dialog.requireView().findViewById<TextView>(R.id.feature_request_add_feature_thanks_msg)!!.text.toString())

        // Moves the main looper's clock forward 3000 ms and runs what was due by then, which
        // removes the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertFalse(dialog.isAdded)
    }
}
