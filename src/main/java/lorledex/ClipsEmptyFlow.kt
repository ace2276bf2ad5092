/*
 * Reduces each emitted clip list to a flag that is true when the list is empty.
 */
package lorledex

import app.clip2.ClipGalleryView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClipsEmptyFlow(private val upstream: Flow<List<ClipGalleryView>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { items ->
            collector.emit(items.isEmpty())
        }
    }
}
