package app.prefs

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.settings.SettingsToggle
import app.settings2.SettingsItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugSettingsContentTest {
    /** The compose rule's host activity, which the app's manifest does not declare. */
    @get:Rule(order = 0)
    val host = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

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
        compose.onNodeWithText("Verbose Logging").performClick()
        compose.onNodeWithText("Mock sync").performClick()

        assertEquals(listOf("quatenor", "verbose true", "mock sync"), events)
    }
}
