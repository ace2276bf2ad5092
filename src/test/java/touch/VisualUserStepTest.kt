/*
 * Checks that a tap reported through ViewEventReporter becomes a recorded user step for a Button
 * but not for an EditText, and that the step takes its type and label from the reporter and its
 * value from the payload.
 */
package touch

import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.drametec.UserStepsRecorder
import app.report4.EventPayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VisualUserStepTest {
    @Test
    fun aTapOnAButtonBecomesAStepButAFocusableFieldDoesNot() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val steps = UserStepsRecorder("Checkout", "s1", "u1")
        // Both reports get this same payload, so the field's report differs from the button's only
        // in its view and label.
        val payload = EventPayload().apply { value = "Pay"; extra = "android.widget.Button" }

        ViewEventReporter(Button(context), "TAP", "a button").report(steps, payload)
        ViewEventReporter(EditText(context), "TAP", "a field").report(steps, payload)

        // One event and not two: the tap on the focusable EditText must add none.
        assertEquals(1, steps.events.size)
        val step = steps.lastEvent
        assertEquals("TAP", step.eventType)
        assertEquals("a button", step.label)
        assertEquals("Pay", step.value)
    }
}
