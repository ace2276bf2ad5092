/*
 * Emits value || debugOverride downstream, so with the override set every value becomes true.
 */
package app.auth

import kotlinx.coroutines.flow.FlowCollector

class AgeGatingRequiredMapper(
    private val downstream: FlowCollector<Boolean>,
    private val debugOverride: Boolean
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value || debugOverride)
    }
}
