/*
 * Forwards an upstream Boolean flow into the given collector and forces every value to true when
 * debugOverride is set. Upstream is collected again on each invocation, and the call suspends
 * until that collection completes.
 */
package app.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class AgeGatingRequiredContinuation(
    private val upstream: Flow<Boolean>,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        debugOverride: Boolean
    ) {
        collector.emitAll(
            object : Flow<Boolean> {
                override suspend fun collect(collector: FlowCollector<Boolean>) {
                    upstream.collect(
                        AgeGatingRequiredMapper(
                            collector,
                            debugOverride,
                        )
                    )
                }
            }
        )
    }
}
