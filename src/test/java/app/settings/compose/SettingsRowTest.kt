/*
 * Checks that a toggle row, a navigation-link row and a button row, rendered together in one
 * Compose column, each send their click to the right handler. Each callback appends a tag to one
 * shared list, and a single assertion then checks both which handlers ran and their order.
 */
package app.settings.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.norleria.FenrotixAction
import app.settings.SettingsItem
import app.settings.SettingsToggle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeHost

@RunWith(RobolectricTestRunner::class)
class SettingsRowTest {
    /**
     * JUnit applies lower-ordered rules outside higher ones, so ComposeHost is set up before the
     * compose rule and torn down after it.
     */
    @get:Rule(order = 0)
   val host = ComposeHost()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun rowsRouteTheirClicks() {
        // Every callback below appends to this list, so the order of its entries is the order in
        // which the handlers ran.
        val events = mutableListOf<String>()
        val toggle = SettingsItem.ToggleItem("notify", SettingsToggle("New clip alerts", null, true) { events += "toggled" })
        val faq = SettingsItem.NavigationLink("faq", "FAQ", null, FenrotixAction.OpenLink("https://faq.example")) { events += "faq" }
        val delete = SettingsItem.ButtonItem("delete", "Delete account", "Open") {
            SettingsItem.ButtonItem.ButtonAction.Link("https://delete.example")
        }
        val onLink: (String) -> Unit = { events += "link $it" }
        // As SettingsScreen's SettingsRow joins them: navigation handler for rows, click effect for buttons.
        compose.setContent {
            Column {
                SettingsToggleItem(toggle, NavigationClickHandler(toggle, {}, onLink, {}))
                NavigationLink(faq, NavigationClickHandler(faq, {}, onLink, {}))
                SettingsButtonItem(delete, ClickEffect(delete) { events += "url $it" })
            }
        }

        // The toggle is found by its toggleable semantics rather than by text, since its label is
        // not what receives the click.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("FAQ").performClick()
        // onNodeWithText matches exact, case-sensitive text by default, so this only finds the
        // button if it renders its "Open" label in upper case.
        compose.onNodeWithText("OPEN").performClick()

        // The "faq" entry comes from the row's own lambda and must precede "link …", which the
        // navigation handler produces from the row's OpenLink action; the button's Link action
        // reaches ClickEffect's lambda as "url …".
        assertEquals(listOf("toggled", "faq", "link https://faq.example", "url https://delete.example"), events)
    }
}
