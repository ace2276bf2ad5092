package analytics.model

/**
 * A report from the clip sync: its progress, or its end.
 */
sealed class SyncUpdate {
    data class Progress(val startTimeMs: Long, val syncedCount: Int, val totalCount: Int, val timestampMs: Long) :
        SyncUpdate()

    data class Finished(val success: Boolean, val value: Double?, val timestampMs: Long) : SyncUpdate()
}
