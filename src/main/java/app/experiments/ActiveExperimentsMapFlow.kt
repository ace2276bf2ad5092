/*
 * Turns each ExperimentsResponse from the upstream flow into a map from experiment name to
 * variation, built only from the active infos. The flow is cold: every collect call starts its own
 * upstream collection through a fresh wrapping collector, which builds the map and then suspends
 * until downstream has taken it.
 */
package app.experiments

import app.experiments2.ExperimentName
import app.experiments2.ExperimentsResponse
import app.experiments2.Variation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the active experiments of every emission to a map of experiment name to variation
 */
class ActiveExperimentsMapFlow(
    private val upstream: Flow<ExperimentsResponse>
) : Flow<Map<ExperimentName, Variation>> {

    override suspend fun collect(collector: FlowCollector<Map<ExperimentName, Variation>>) {
        upstream.collect(ActiveExperimentsCollector(collector))
    }

    private class ActiveExperimentsCollector(
        private val collector: FlowCollector<Map<ExperimentName, Variation>>
    ) : FlowCollector<ExperimentsResponse> {
        override suspend fun emit(
            value: ExperimentsResponse
        ) {
            // If two active infos share a name, associateBy keeps the later one. An empty info
            // list still emits an empty map rather than skipping the emission.
            collector.emit(
                value.active.infos.associateBy(
                    keySelector = {
                        it.experimentName
                    },
                    valueTransform = {
                        it.variation
                    }
                )
            )
        }
    }
}
