package app.drametec

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.Button
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SdkHostRule
import testing.awaitOnMainLooper
import touch.ViewEventReporter

@RunWith(RobolectricTestRunner::class)
class TabStepTest {
    @get:Rule val sdk = SdkHostRule()

    @Test
    fun aTappedTabIsRecordedOnceAsAStepNamedByItsText() {
        val tabs = TabLayout(ContextThemeWrapper(sdk.app, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        tabs.addTab(tabs.newTab().setText("Home"))
        tabs.addTab(tabs.newTab().setText("Clips"))
        val steps = UserStepsRecorder("Library", "s1", "u1")
        val collector = ViewHierarchyCollector()
        tabs.addOnTabSelectedListener(ButtonTabListener(collector, tabs, ViewEventReporter(tabs, "TAP", "a tab"), steps))

        tabs.getTabAt(1)!!.select()
        tabs.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("the button \"Clips\"", collector.cache.viewDescription)
        assertEquals(1, steps.events.size)
        assertEquals("TAP", steps.lastEvent.eventType)
    }

    @Test
    fun aTouchedIconIsRecordedOnceItIsDrawnNamedByItsDescription() {
        val steps = UserStepsRecorder("Library", "s1", "u1")
        val collector = ViewHierarchyCollector()
        val button = Button(sdk.app).apply { contentDescription = "Settings" }

        collector.captureScreenshot(button, ColorDrawable(Color.RED), steps, ViewEventReporter(button, "TAP", "an icon"))

        awaitOnMainLooper { steps.lastEvent }
        assertEquals("the button \"Settings\"", collector.cache.viewDescription)
        assertEquals("an icon", steps.lastEvent.label)
    }
}
