/*
 * Renders DebugSettingsContent with one value item, one toggle item and recording callbacks. It
 * then clicks the built-in crash action, the verbose-logging switch and the toggle item, and
 * checks that the callbacks fired in click order.
 */
package app.prefs

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.settings.SettingsToggle
import app.settings2.SettingsItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeHost

@RunWith(RobolectricTestRunner::class)
class DebugSettingsContentTest {
    /**
     * Order 0 makes this rule wrap the compose rule at order 1, so the host is set up before the
     * compose rule and torn down after it.
     */
    @get:Rule(order = 0)
   val host = ComposeHost()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun controllerItemsAndBuiltInActionsShowAndAnswer() {
        val events = mutableListOf<String>()
        val items = listOf(
            SettingsItem.ValueItem("build", "Build number", "42"),
            SettingsItem.ToggleItem("mock", SettingsToggle("Mock sync", null, false) { events += "mock sync" }),
        )
        compose.setContent {
            DebugSettingsContent(
                verboseLogging = false,
                onCrashQuateNor = { events += "quatenor" },
                onCrashElectraPlayer = { events += "player" },
                onDebugPreferencesChanged = { events += "verbose $it" },
                debugSettings = items,
            )
        }

        compose.onNodeWithText("42").assertExists()
        compose.onNodeWithText("Force QuateNor Crash").performClick()
        // verboseLogging starts false, so one click is expected to hand true to
        // onDebugPreferencesChanged.
        compose.onNodeWithText("Verbose Logging").performClick()
        compose.onNodeWithText("Mock sync").performClick()

        // The player crash action is never clicked, so "player" must not appear; the list also
        // pins the order of the three clicks.
        assertEquals(listOf("quatenor", "verbose true", "mock sync"), events)
    }
}
