/*
 * Wrappers that stamp connection-change and page-view tracking with the current System.nanoTime
 * reading converted to milliseconds.
 */
package analytics

import analytics3.PageType
import java.util.concurrent.TimeUnit

fun trackConnectionChangedNow(analyticsTracker: AnalyticsTracker, connected: Boolean, latencyMs: Double?) {
    // nanoTime has an arbitrary origin, so this value only serves for intervals, never as a
    // calendar time.
    analyticsTracker.trackConnectionChanged(connected, latencyMs, TimeUnit.NANOSECONDS.toMillis(System.nanoTime()))
}

fun trackPageViewNow(analyticsTracker: AnalyticsTracker, page: PageType) {
    analyticsTracker.trackPageView(
        page,
        TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
    )
}
