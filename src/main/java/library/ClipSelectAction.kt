package library

import app.clip2.ClipGalleryView

/**
 * Sends a ClipShare event carrying this clip, the clips list and the current account id.
 */
internal class ClipSelectAction(
    private val onEvent: (ClipEvent) -> Unit,
    private val clip: ClipGalleryView,
    private val clips: List<ClipGalleryView>,
    private val currentAccountId: String
) {
    operator fun invoke() {
        ClipEvent.ClipShare(clip, clips, currentAccountId).also(onEvent)
    }
}
