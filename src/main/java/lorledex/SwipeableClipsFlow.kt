/*
 * Cold flow. Each collection subscribes to the upstream clip list and maps every emission through
 * a fresh mapper. The mapper keeps the open clip intact and reports selection changes to the event
 * callback.
 */
package lorledex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.localization.Localized
import app.sharetarget.ShareTarget as ScaleMode
import app.clip.ClipContent.ClipElement

/**
 * Map danh sách swipeable clip thành SwipeableClips cho popup.
 */
class SwipeableClipsFlow(
    private val onEvent: (SwipeableClipsEvent) -> Unit,
    private val upstream: Flow<List<SwipeableClip>?>,
    private val currentClip: ClipElement,
    private val scaleMode: ScaleMode,
    private val context: Localized
) : Flow<SwipeableClips> {
    override suspend fun collect(collector: FlowCollector<SwipeableClips>) {
        upstream.collect(SwipeableClipsMapper(collector, currentClip, context, scaleMode, onEvent))
    }
}
