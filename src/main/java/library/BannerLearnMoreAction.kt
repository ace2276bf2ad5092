/*
 * Each invocation wraps the constructor-supplied clip in a ClipFavorite event and passes it to
 * onEvent.
 */
package library

import app.clip2.ClipGalleryView

internal class BannerLearnMoreAction(
    private val onEvent: (ClipEvent) -> Unit,
    private val clip: ClipGalleryView
) {
    operator fun invoke() {
        ClipEvent.ClipFavorite(clip).also(onEvent)
    }
}
