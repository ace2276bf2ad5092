/*
 * Renders the alert and action-required dialog composables with the Compose test rule and drives
 * them through their visible texts. ComposeHost runs as rule order 0, before the compose rule. The
 * tests check that tapping a button runs only that button's action, and that tapping a dialog link
 * starts a VIEW intent for the link's URL.
 */
package app.alert

import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthDisplayState
import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import app.dialog.DialogLink
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeHost

@RunWith(RobolectricTestRunner::class)
class DialogComponentsTest {
    @get:Rule(order = 0)
    val host = ComposeHost()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun theAlertShowsItsTextsAndEachButtonRunsItsOwnAction() {
        val pressed = mutableListOf<String>()
        // Each button records its own title when pressed and then asks to be dismissed, so the
        // pressed list shows exactly which actions ran.
        fun button(title: String) = DialogButton(title, DialogButton.ButtonStyle.PrimaryStyle) {
            pressed += title
            DialogButton.ButtonAction.DismissAction
        }
        val alert = AlertDialogModel.Alert("Delete clip?", "It can't be undone.", true, null, button("Delete"), button("Keep"), null)
        compose.setContent { AlertDialog(alert) }

        compose.onNodeWithText("Delete clip?").assertExists()
        compose.onNodeWithText("It can't be undone.").assertExists()
        // Only Keep is tapped. If Delete's action ran as well, pressed would hold a second entry
        // and the assertion below would fail.
        compose.onNodeWithText("Keep").performClick()

        compose.runOnIdle { assertEquals(listOf("Keep"), pressed) }
    }

    @Test
    fun theActionRequiredDialogsLinkOpensItsPage() {
        val state = AuthDisplayState.ActionRequired(
            "Update needed", "Get the new version.", null, null, DialogLink("Learn more", "https://help.example.com/update"),
        )
        compose.setContent { ActionRequiredDialog(state) }

        compose.onNodeWithText("Learn more").performClick()

        // runOnIdle waits for the click to settle before the next started activity is read from
        // the application's shadow.
        compose.runOnIdle {
            val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://help.example.com/update", opened.dataString)
        }
    }
}
