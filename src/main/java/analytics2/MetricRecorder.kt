/*
 * Contract for ending a measurement and getting its duration as a MetricEvent, or null.
 */
package analytics2

interface MetricRecorder {
    fun finishMetric(metadata: Map<String, String>): MetricEvent?

    data class MetricEvent(
        val metricName: String,
        val durationMs: Long,
        val metadata: Map<String, String>
    )
}
