/*
 * Checks that resolveClickAction on a disabled Button2 gives NoOpAction without calling its
 * handler, while an enabled copy calls the handler once and returns its action.
 */
package ui.button

import org.junit.Assert.assertEquals
import org.junit.Test

class Button2Test {
    @Test
    fun onlyAnEnabledButtonRunsItsHandler() {
        var calls = 0
        val button = Button2(
            icon = Button2.Icon.CloseIcon("Close"),
            style = Button2.ButtonStyle.PlainStyle,
            isEnabled = false,
            clickHandler = { calls++; Button2.ClickAction.DismissAction },
        )
        assertEquals(Button2.ClickAction.NoOpAction, button.resolveClickAction())
        assertEquals(0, calls)
        // The copy keeps the same handler, so calls counts both buttons' invocations: 0 before, 1
        // after.
        assertEquals(Button2.ClickAction.DismissAction, button.copy(isEnabled = true).resolveClickAction())
        assertEquals(1, calls)
    }
}
