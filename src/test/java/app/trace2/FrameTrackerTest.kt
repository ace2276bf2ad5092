package app.trace2

import android.content.Context
import android.view.Choreographer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SdkHostRule
import testing.buildTheSdk
import tracemetrics.ClipsSelectionState

/** A UI trace's frames: the monitor hands on frames longer than a display frame, the tracker sums them. */
@RunWith(RobolectricTestRunner::class)
class FrameTrackerTest {
    @get:Rule
    val sdk = SdkHostRule()

    private fun framesAt(tracker: FrameTracker, vararg millis: Long) {
        try {
            millis.forEach { tracker.frameCallback.doFrame(it * 1_000_000) }
        } finally {
            Choreographer.getInstance().removeFrameCallback(tracker.frameCallback)
        }
    }

    @Test
    fun droppedFramesAreSummedAndThoseOverTheApmLargeDropThresholdCountAsSlow() {
        buildTheSdk(sdk.app, sdk.backend)
        sdk.app.getSharedPreferences("instabug_apm", Context.MODE_PRIVATE).edit()
            .putFloat("UI_TRACE_LARGE_DROP_THRESHOLD", 100_000f).commit()
        val tracker = FrameTracker()
        tracker.metrics = ClipsSelectionState()

        // 16 ms fits a 60 Hz frame; 50 ms and 150 ms are drops, the second past the 100 ms threshold.
        framesAt(tracker, 1_000, 1_016, 1_066, 1_216)

        assertEquals(200_000L, tracker.metrics.totalDuration)
        assertEquals(150_000L, tracker.metrics.slowFrameTime)
    }

    @Test
    fun withoutTheSdkTheDefaultThresholdHoldsAndFramesWithoutMetricsAreDropped() {
        val tracker = FrameTracker()
        framesAt(tracker, 1_000, 1_300)
        tracker.metrics = ClipsSelectionState()

        framesAt(tracker, 1_300, 1_500, 1_800)

        assertEquals(500_000L, tracker.metrics.totalDuration)
        assertEquals(300_000L, tracker.metrics.slowFrameTime)
    }
}
