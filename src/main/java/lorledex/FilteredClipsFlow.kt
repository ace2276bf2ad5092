/*
 * Narrows each clip list to the clips whose origin id is in the selection model's set of origin
 * ids.
 */
package lorledex

import app.clip2.ClipGalleryView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import library.FilteredClipsEventBusModel

internal class FilteredClipsFlow(
    private val upstream: Flow<List<ClipGalleryView>>,
    private val selection: FilteredClipsEventBusModel
) : Flow<List<ClipGalleryView>> {
    override suspend fun collect(collector: FlowCollector<List<ClipGalleryView>>) {
        upstream.collect { clips ->
            val popupClip = selection.clipOriginIds
            val filtered = clips.filter { popupClip.contains(it.originClipId) }
            collector.emit(filtered)
        }
    }
}
