/*
 * Routes every upstream value through OrCombiningMapper, emitting the OR of each Boolean pair to
 * the collector.
 */
package app.sticker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrCombinedFlagFlow(
    private val upstream: Flow<*>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(OrCombiningMapper(collector))
    }
}
