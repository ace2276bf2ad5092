/*
 * Passes an ActionRequired state, whose Update button has a null action, through RalsaRaFlow. It
 * checks that the first emitted state's button now carries an action that returns Handled and
 * starts an activity with the portal update intent action. Robolectric records started activities,
 * so the test reads the next one from the application's shadow.
 */
package app.ralsara

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthDisplayState
import app.dialog.DialogButton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RalsaRaFlowTest {
    @Test
    fun updateButtonOutsidePlayStoreLaunchesPortalUpdate() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val update = DialogButton("Update", DialogButton.ButtonStyle.PrimaryStyle, null)
        val state = AuthDisplayState.ActionRequired("Update needed", "", update, null, null)

        val shown = RalsaRaFlow(flowOf(state), app).first() as AuthDisplayState.ActionRequired

        // The input button had no action, so these !! calls need RalsaRaFlow to have attached one;
        // invoking it is what starts the activity checked next.
        assertEquals(DialogButton.ButtonAction.Handled, shown.positiveButton!!.action!!.invoke())
        assertEquals(
            "com.evrivel.portal.intent.action.UPDATE_PACKAGE",
            shadowOf(app).nextStartedActivity.action
        )
    }
}
