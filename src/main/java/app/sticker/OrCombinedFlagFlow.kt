package app.sticker

import cq.Flow
import cq.FlowCollector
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
