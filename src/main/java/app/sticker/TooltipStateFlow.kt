/*
 * Maps each ORed Boolean from OrCombinedFlagFlow into a TooltipStatus through TooltipStateMapper,
 * which takes statusProvider to build the dismiss action.
 */
package app.sticker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TooltipStateFlow(
    private val upstream: OrCombinedFlagFlow,
    private val statusProvider: TooltipStatusProvider
) : Flow<TooltipStatus> {

    override suspend fun collect(collector: FlowCollector<TooltipStatus>) {
        upstream.collect(TooltipStateMapper(collector, statusProvider))
    }
}
