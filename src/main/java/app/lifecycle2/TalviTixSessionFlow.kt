package app.lifecycle2

import app.sync.TalviTixSessionId
import app.support.loopingTimerFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a new [TalviTixSessionId] for every value of the flow built from
 * the feature's clip-token validity length flow.
 */
class TalviTixSessionFlow(private val feature: LifecycleFeatureImpl) {

    suspend operator fun invoke(collector: FlowCollector<TalviTixSessionId>, upstreamValue: Unit) {
        val upstream = feature.clipTokenValidityLengthFlow
        val tagId = feature.TAG
        // The timer name keeps at most 10 characters of TAG, e.g. "ABCDEFGHIJKL" gives
        // "Feature_ABCDEFGHIJ". A null TAG gives "Feature_QuateNor".
        val loggingFlow = loopingTimerFlow(upstream, "Feature_${tagId?.take(10) ?: "QuateNor"}")
        loggingFlow.collect(TalviTixSessionIdCollector(collector))
    }
}
