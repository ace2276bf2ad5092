package library

import app.clip2.ClipGalleryView

/**
 * Sends a ClipsSelection event carrying this clip, the clips list and the source screen.
 */
internal class ClipSelectAction(
    private val onEvent: (ClipEvent) -> Unit,
    private val clip: ClipGalleryView,
    private val clips: List<ClipGalleryView>,
    private val sourceScreen: String
) {
    operator fun invoke() {
        ClipEvent.ClipShare(clip, clips, sourceScreen).also(onEvent)
    }
}
