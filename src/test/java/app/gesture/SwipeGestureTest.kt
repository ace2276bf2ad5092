package app.gesture

import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwipeGestureTest {
    private val swipes = mutableListOf<String>()
    private val listener = object : SwipeListener {
        override fun onTap() { swipes += "tap" }
        override fun onSwipeUp() { swipes += "up" }
        override fun onSwipeDown() { swipes += "down" }
        override fun onSwipeLeft() { swipes += "left" }
        override fun onSwipeRight() { swipes += "right" }
    }

    private fun fling(detector: GestureDetector, dx: Float, dy: Float, millis: Long) {
        val start = SystemClock.uptimeMillis()
        detector.onTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 500f, 1000f, 0))
        for (step in 1..4) {
            val at = start + millis * step / 4
            detector.onTouchEvent(MotionEvent.obtain(start, at, MotionEvent.ACTION_MOVE, 500f + dx * step / 4, 1000f + dy * step / 4, 0))
        }
        detector.onTouchEvent(MotionEvent.obtain(start, start + millis, MotionEvent.ACTION_UP, 500f + dx, 1000f + dy, 0))
    }

    @Test
    fun onlyLongFastSwipesCountAndVerticalOnesNeedMoreSpeed() {
        val detector = GestureDetector(ApplicationProvider.getApplicationContext(), SwipeGestureListener(listener))

        fling(detector, -400f, 0f, 100)  // 4,000 px/s to the left
        fling(detector, 200f, 0f, 20)    // too short
        fling(detector, 0f, -400f, 100)  // up at 4,000 px/s: under 6,000
        fling(detector, 0f, 600f, 50)    // down at 12,000 px/s

        assertEquals(listOf("left", "down"), swipes)
    }
}
