/*
 * Tests AlertDialogFeature and ButtonClickListener under Robolectric. The first test feeds an
 * alert into a DropLatestFlow and records every state the feature's view reports. It then runs the
 * shown button's action and waits for the state to return to Hidden. The second test checks that a
 * button whose action is a LinkAction starts a VIEW intent for its link.
 */
package app.alertdialog

import android.content.Intent
import android.os.Looper
import app.alert.ButtonClickListener
import app.buffer.DropLatestFlow
import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertDialogTest {
    /**
     * Polls condition for up to 5,000 ms, each round running step, draining the main looper and
     * sleeping 10 ms. It returns silently on timeout, so the caller's assertions that follow are
     * what fail.
     */
    private fun idleUntil(condition: () -> Boolean, step: () -> Unit = {}) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            step()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun anAlertIsShownAndPressingItsButtonRunsTheActionAndHidesIt() {
        val bus = DropLatestFlow<AlertDialogModel>()
        val seen = mutableListOf<AlertDialogModel>()
        val view = AlertDialogFeature(bus).state.createView { seen.add(it) }
        // createView reports the current state as soon as it is created, and that first state is
        // Hidden.
        assertEquals(listOf(AlertDialogModel.Hidden), seen)

        var retried = false
        val retry = DialogButton("Retry", DialogButton.ButtonStyle.PrimaryStyle) {
            retried = true
            DialogButton.ButtonAction.DismissAction
        }
        val alert = AlertDialogModel.Alert("Failed", "Try again?", true, null, retry, null, null)
        // The alert is emitted again on every round until the view has reported it, rather than
        // emitted once before waiting.
        idleUntil({ seen.last() is AlertDialogModel.Alert }) { bus.emit(alert) }
        val shown = seen.last() as AlertDialogModel.Alert
        assertEquals("Try again?", shown.body)

        // Invoking the action directly returns the DismissAction that the button's lambda built,
        // after setting retried.
        assertEquals(DialogButton.ButtonAction.DismissAction, shown.button1!!.action!!.invoke())
        idleUntil({ seen.last() == AlertDialogModel.Hidden })
        assertTrue(retried)
        assertEquals(AlertDialogModel.Hidden, seen.last())
        view.dispose()
    }

    @Test
    fun aLinkButtonOpensItsLinkInTheBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val button = DialogButton("Help", DialogButton.ButtonStyle.TextStyle) {
            DialogButton.ButtonAction.LinkAction("https://help.example.com/age")
        }
        ButtonClickListener(button, app).invoke()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://help.example.com/age", started.dataString)
    }
}
