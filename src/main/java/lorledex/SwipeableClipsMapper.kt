/*
 * Turns each emitted clip list into the swipeable clips model. It keeps the current clip's
 * element, shows the other clips as thumbnails and adds a callback that reports newly selected
 * clips.
 */
package lorledex

import app.sticker.KeyedFunction as KeyedCallback
import kotlinx.coroutines.flow.FlowCollector
import app.localization.Localized
import app.sharetarget.ShareTarget as ScaleMode
import app.clip.ClipContent.ClipElement

class SwipeableClipsMapper(
    private val collector: FlowCollector<SwipeableClips>,
    private val currentClip: ClipElement,
    private val context: Localized,
    private val scaleMode: ScaleMode,
    private val onEvent: (SwipeableClipsEvent) -> Unit
) : FlowCollector<List<SwipeableClip>?> {
    override suspend fun emit(value: List<SwipeableClip>?) {
        // The current clip's label is compared with each origin clip id to find which entry keeps
        // the full element.
        val originStableId = currentClip.label()
        // Clip đang mở giữ nguyên, các clip khác hiện dạng thumbnail
        val clips = value?.map { swipeableClip ->
            if (swipeableClip.originClipId == originStableId) {
                currentClip
            } else {
                ClipElement.Thumbnail(
                    swipeableClip.originClipId,
                    swipeableClip.thumbnailUrl,
                    context.currentLocale().strings.defaultClipTitle,
                    scaleMode
                )
            }
        } ?: listOf(currentClip)
        collector.emit(SwipeableClips(
            clips,
            currentClip,
            originStableId,
            KeyedCallback(null, ClipIdCallback(onEvent, originStableId, value))
        ))
    }
}
