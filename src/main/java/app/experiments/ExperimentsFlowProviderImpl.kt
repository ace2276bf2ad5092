/*
 * Builds experiment flows on one shared upstream of ExperimentsResponse. Each accessor returns a
 * new cold flow object, so every collector triggers its own upstream collection. The debug-list
 * flow joins the full config list with the active infos by experiment name, while the variant and
 * map flows read only the active infos.
 */
package app.experiments

import app.experiments2.ExperimentName
import app.experiments2.ExperimentsResponse
import app.experiments2.Variant
import app.migration.trace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExperimentsFlowProviderImpl(
    private val experimentsFlow: Flow<ExperimentsResponse>
) : ExperimentsFlowProvider {

    /**
     * Flow which maps experiments data to debug model
     */
    override fun getAllExperimentsFlow(): Flow<List<ExperimentsDebugModel>> {
        return AllExperimentsFlow(experimentsFlow).trace()
    }

    /**
     * Flow which tracks [ExperimentName.FakeExperimentAllVariants0ForUnitTests], updating caller
     * about which variant the user has at the moment
     */
    override fun getExperimentVariantFlow(): Flow<Variant> {
        return ExperimentVariantFlow(experimentsFlow).trace()
    }

    /**
     * A new wrapper is created on every read of this property, and unlike the two interface
     * methods it is not passed through trace().
     */
    val activeMap: ActiveExperimentsMapFlow
        get() {
            return ActiveExperimentsMapFlow(experimentsFlow)
        }

    /**
     * For every emission maps data from [ExperimentsResponse] to [List]<[ExperimentsDebugModel]>
     */
    private class AllExperimentsFlow(
        private val upstream: Flow<ExperimentsResponse>
    ) : Flow<List<ExperimentsDebugModel>> {
        override suspend fun collect(
            collector: FlowCollector<List<ExperimentsDebugModel>>
        ) {
            // Each upstream emission is mapped and forwarded inside the collector's emit, one at a
            // time, in upstream order.
            upstream.collect(AllExperimentsCollector(collector))
        }

        private class AllExperimentsCollector(
            private val collector: FlowCollector<List<ExperimentsDebugModel>>
        ) : FlowCollector<ExperimentsResponse> {
            override suspend fun emit(
                value: ExperimentsResponse
            ) {
                // Configs named Unknown are dropped, and the rest keep their order. A config with
                // no matching active info gets a null activeVariation, and when several active
                // infos share a name, find takes the first. For example, configs [A, Unknown, B]
                // with only B active emit two models: A with null and B with B's variant.
                collector.emit(
                    value = value.all.configs
                        .filter { it.experimentName != ExperimentName.Unknown }
                        .map { info ->
                            ExperimentsDebugModel(
                                experimentName = info.experimentName,
                                variations = info.variations,
                                activeVariation = value.active.infos
                                    .find { it.experimentName == info.experimentName }
                                    ?.variation
                                    ?.variant
                            )
                        }
                )
            }
        }
    }
}
