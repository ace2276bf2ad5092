/*
 * Single-method interface for pushing out one pending event on demand.
 */
package analytics

interface PendingEventFlusher {
    fun emitPendingEvent()
}
