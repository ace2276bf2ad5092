package unnamed

import analytics.AnalyticsTracker
import app.filesystem.FileInfo

/**
 * The file's current size, the name TranscodeClip reads FileInfo.size under: in bytes, as the
 * download gives it; the analytics transcoding event turns it into megabytes.
 */
val FileInfo.sizeMb: () -> Double
    get() = size

/**
 * Tracks the outcome of a transcode (whether it succeeded, and the output's size) on the same
 * monotonic clock as its start.
 */
fun AnalyticsTracker.trackConnectionChangedNow(connected: Boolean, sizeMb: Double?) =
    analytics.trackConnectionChangedNow(this, connected, sizeMb)
