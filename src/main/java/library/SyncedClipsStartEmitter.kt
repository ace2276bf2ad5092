/*
 * Each emit call sends a single null to the wrapped collector.
 */
package library

import kotlinx.coroutines.flow.FlowCollector

internal class SyncedClipsStartEmitter(
    private val collector: FlowCollector<Boolean?>
) {
    suspend fun emit() {
        collector.emit(null)
    }
}
