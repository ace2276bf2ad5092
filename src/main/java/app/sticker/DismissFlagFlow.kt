/*
 * Routes every upstream value through DismissFlagMapper, emitting the resulting Boolean to the
 * collector.
 */
package app.sticker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissFlagFlow(
    private val upstream: Flow<*>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DismissFlagMapper(collector))
    }
}
