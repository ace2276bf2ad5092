/*
 * Checks that AppStartMetricRecorder turns a recorded start into one app_start_metric event
 * carrying the given metadata. The start is consumed, so finishing a second time gives null.
 */
package analytics2

import com.ralviza.fenrotix.application.AppStartTimestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartMetricRecorderTest {
    @Test
    fun theAppStartIsMeasuredOnceFromTheRecordedStart() {
        val recorder = AppStartMetricRecorder()
        val start = AppStartTimestamp()
        recorder.startTimes["app_start_metric"] = start.timestamp
        // The 20 ms sleep is the lower bound the duration assertion relies on.
        Thread.sleep(20)

        val event = recorder.finishMetric(mapOf("screen" to "library"))!!
        assertEquals("app_start_metric", event.metricName)
        assertTrue(event.durationMs >= 20)
        assertEquals(mapOf("screen" to "library"), event.metadata)
        assertNull(recorder.finishMetric(emptyMap()))
    }
}
