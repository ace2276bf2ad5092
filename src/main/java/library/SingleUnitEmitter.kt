/*
 * Sends exactly one Unit to the wrapped collector per emit call.
 */
package library

import kotlinx.coroutines.flow.FlowCollector

private class SingleUnitEmitter(
    private val collector: FlowCollector<Unit>
) {
    suspend fun emit() {
        collector.emit(Unit)
    }
}
