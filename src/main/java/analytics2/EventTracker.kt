/*
 * Records one event with an optional user; the batched client stores it for later submission.
 */
package analytics2

interface EventTracker {

    fun trackEvent(
        event: AnalyticsEvent,
        userId: String?,
        sessionId: String,
        timestampMs: Long
    )

}
