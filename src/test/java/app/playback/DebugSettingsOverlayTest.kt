/*
 * Compose UI tests on Robolectric for the debug settings overlay and for the touch listener that
 * opens it. The first test feeds a DebugSettingsViewModel from a controller whose list holds one
 * value row, opens the overlay through Compose state and closes it through the back dispatcher.
 * The second sends timed touch series to MultipleClickListener and counts what its flow emits.
 */
package app.playback

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.common.Disposable
import app.common.LambdaBase
import app.common.ReadOnlyList
import app.prefs.DebugSettingsViewModel
import app.settings2.SettingsController
import app.settings2.SettingsItem
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeHost

@RunWith(RobolectricTestRunner::class)
class DebugSettingsOverlayTest {
    /**
     * Order 0 makes ComposeHost the outer rule: it is set up before the activity rule launches the
     * activity, and torn down after it.
     */
    @get:Rule(order = 0)
    val host = ComposeHost()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val controller = object : SettingsController {
        override val items = object : LambdaBase<SettingsItem>() {
            // Calls the listener at once with one ValueItem and returns a Disposable that does
            // nothing, so the row is present as soon as the view model subscribes.
            override fun createView(l: (ReadOnlyList<SettingsItem>) -> Unit): Disposable {
                l(ReadOnlyList(listOf(SettingsItem.ValueItem("build", "Build number", "42"))))
                return object : Disposable { override fun dispose() {} }
            }
        }
        override fun refresh() {}
        override fun stop() {}
    }

    @Test
    fun theOverlayShowsTheDebugSettingsWhileOpenAndBackClosesIt() {
        val viewModel = DebugSettingsViewModel(controller)
        // Compose state, so setting open recomposes the overlay; the overlay's close callback sets
        // it back to false.
        var open by mutableStateOf(false)
        compose.setContent { DebugSettingsOverlay(open, viewModel) { open = false } }

        compose.onNodeWithText("Debug Settings").assertDoesNotExist()
        open = true
        compose.onNodeWithText("Build number").assertExists()
        // Back goes through the activity's dispatcher on the UI thread; the overlay is expected to
        // answer it by calling its close callback.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        compose.onNodeWithText("Debug Settings").assertDoesNotExist()
        // The view model's scope is cancelled by hand here.
        viewModel.viewModelScope.cancel()
    }

    @Test
    fun threeQuickTouchesOpenTheOverlayAndSlowerOnesDoNot() {
        val listener = MultipleClickListener(compose.activity.lifecycle.coroutineScope)
        var opened = 0
        val collecting = compose.activity.lifecycle.coroutineScope.launch { listener.flow.collect { opened++ } }
        // The spacing both touch series are built on.
        val gap = ViewConfiguration.getDoubleTapTimeout().toLong()
        // Downs at these times; moves and ups in between count for nothing.
        fun touches(vararg at: Long) = compose.runOnUiThread {
            at.forEach { t ->
                listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach { action ->
                    listener.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 10f, 0))
                }
            }
        }
        // Lets the collector start before any touch is sent.
        compose.waitForIdle()

        // The third down comes gap + 1 ms after the second, one ms past the double-tap timeout.
        touches(1_000, 1_000 + gap, 1_000 + 2 * gap + 1)
        // Downs gap / 2 apart, all three within one gap of the first.
        touches(10_000, 10_000 + gap / 2, 10_000 + gap)
        compose.waitForIdle()

        // One opening in all, expected from the quicker second series.
        assertEquals(1, opened)
        collecting.cancel()
    }
}
