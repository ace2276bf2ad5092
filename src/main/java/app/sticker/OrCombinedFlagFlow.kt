package app.sticker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cq.t0_2

/**
 * Collapses each pair of flags from upstream into one Boolean.
 */
class OrCombinedFlagFlow(
    private val upstream: t0_2
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(OrCombiningMapper(collector))
    }
}
