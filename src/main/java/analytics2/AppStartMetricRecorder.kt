/*
 * Computes how long app start took. A start time in milliseconds must first be stored in
 * startTimes under "app_start_metric". finishMetric then subtracts it from the current
 * System.nanoTime reading, converted to milliseconds, so the start must come from that same clock.
 */
package analytics2

import app.common.error
import java.util.concurrent.TimeUnit

class AppStartMetricRecorder : MetricRecorder {
    val startTimes = mutableMapOf<String, Long>()

    override fun finishMetric(metadata: Map<String, String>): MetricRecorder.MetricEvent? {
        val endTimestamp = TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
        // Removing the entry means each start time is used at most once, so a second call with no
        // new start logs an error and returns null.
        val previousTimestamp = startTimes.remove("app_start_metric")
        if (previousTimestamp != null) {
            // For example, a start of 1000 and an end of 1250 give 250 ms.
            val result = endTimestamp - previousTimestamp
            // A negative duration is only logged, and it is still returned in the event.
            if (result < 0) {
                error(
                    "Analytics",
                    "Got negative duration for measured metric",
                    Pair("metricName", "app_start_metric"),
                    Pair("startTimestamp", previousTimestamp),
                    Pair("endTimestamp", endTimestamp)
                )
            }
            return MetricRecorder.MetricEvent("app_start_metric", result, metadata)
        } else {
            error(
                "Analytics",
                "Failed to find start time for tracked metric.",
                Pair("metricName", "app_start_metric")
            )
        }
        return null
    }
}
