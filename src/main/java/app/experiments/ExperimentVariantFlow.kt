package app.experiments

import app.experiments2.ExperimentName
import app.experiments2.ExperimentsResponse
import app.experiments2.Variant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Construct for filtering incoming experiments data
 * and returning to client code only variant of particular experiment
 */
class ExperimentVariantFlow(
    private val upstream: Flow<ExperimentsResponse>
) : Flow<Variant> {

    /**
     * Test experiment whose variant this flow reports
     */
    private val targetExperiment = ExperimentName.FakeExperimentAllVariants0ForUnitTests

    override suspend fun collect(collector: FlowCollector<Variant>) {
        upstream.collect(ExperimentVariantCollector(collector, targetExperiment))
    }

    private class ExperimentVariantCollector(
        private val collector: FlowCollector<Variant>,
        private val targetExperiment: ExperimentName
    ) : FlowCollector<ExperimentsResponse> {
        override suspend fun emit(value: ExperimentsResponse) {
            val testInfo = value.active.infos.find { it.experimentName == targetExperiment }
            // A missing entry, or one with no variation or variant, maps to Variant.Unknown, so
            // every response still yields a value.
            val variant = testInfo?.variation?.variant ?: Variant.Unknown
            // Every response emits, even when the variant is unchanged. Repeats are not filtered
            // here.
            collector.emit(variant)
        }
    }
}
