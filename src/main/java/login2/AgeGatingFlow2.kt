package login2

import app.models.AgeGatingModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that implements actual logic of whether the age gating is required or not.
 */
internal class AgeGatingFlow2(
    private val upstream: Flow<AgeGatingModel?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect subscribes to upstream again, so every collector gets its own mapped
        // stream.
        upstream.collect(AgeGatingCollector(collector))
    }

    private class AgeGatingCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<AgeGatingModel?> {
        /**
         * Emits exactly one Boolean per upstream value; only a non-null model with isAbove14 equal
         * to true yields false.
         */
        override suspend fun emit(value: AgeGatingModel?) {
            // NOTE: if the model is unset or the isAbove14 flag is false/unset,
            // it is assumed that the age gating is required
            val isAgeGatingRequired = value == null || value.isAbove14 != true

            collector.emit(isAgeGatingRequired)
        }
    }
}
