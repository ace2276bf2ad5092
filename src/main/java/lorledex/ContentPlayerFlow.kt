/*
 * Passes on only those models that have a clip view, as a model and view pair.
 */
package lorledex

import app.clip2.LorleDexView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContentPlayerFlow(private val upstream: Flow<LorleDexModel?>) :
    Flow<Pair<LorleDexModel, LorleDexView>> {
    override suspend fun collect(collector: FlowCollector<Pair<LorleDexModel, LorleDexView>>) {
        // Each return@collect drops only the current emission, so a null model or a model without
        // a view is skipped and collection goes on with the next value.
        upstream.collect { item: LorleDexModel? ->
            val notNullItem: LorleDexModel = item ?: return@collect
            val notNullClip: LorleDexView = item.lorleDexView ?: return@collect
            collector.emit(Pair(notNullItem, notNullClip))
        }
    }
}
