package app.sticker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cq.s0_2

/**
 * Maps each upstream settings value to its hasDismissedFilterTooltip flag.
 */
class DismissFlagFlow(
    private val upstream: s0_2
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DismissFlagMapper(collector))
    }
}
