package analytics.model

/**
 * The number of events counted so far.
 */
data class EventCounter(val count: Int)
