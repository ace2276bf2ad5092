package analytics.model

/**
 * The number of sync updates received so far.
 */
data class SyncStats(val count: Int)
