package time

/**
 * Tells the current time, in milliseconds since the epoch.
 */
fun interface ClockSource {
    fun nowMillis(): Long

    companion object {
        /** The system clock. */
        val DEFAULT = ClockSource { System.currentTimeMillis() }
    }
}
