package unnamed

import analytics.AnalyticsTracker
import app.filesystem.FileInfo

/**
 * The file's current size in megabytes.
 */
val FileInfo.sizeMb: () -> Double
    get() = { size() / (1024.0 * 1024.0) }

/**
 * Tracks the outcome of a transcode (whether it succeeded, and the output's size) at the current
 * time.
 */
fun AnalyticsTracker.trackConnectionChangedNow(connected: Boolean, sizeMb: Double?) =
    trackConnectionChanged(connected, sizeMb, System.currentTimeMillis())
