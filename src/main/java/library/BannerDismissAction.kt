/*
 * Each invocation wraps the constructor-supplied clip in a ClipDelete event and passes it to
 * onEvent.
 */
package library

import app.clip2.ClipGalleryView

internal class BannerDismissAction(
    private val onEvent: (ClipEvent) -> Unit,
    private val clip: ClipGalleryView
) {
    operator fun invoke() {
        ClipEvent.ClipDelete(clip).also(onEvent)
    }
}
