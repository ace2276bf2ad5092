/*
 * Callback that hands the held clip to onAction as a ClipEvent.ClipDisplay event when invoked.
 */
package library

import app.clip2.ClipGalleryView
import common.Callback

class ClipDismissAction(
    private val onAction: (ClipEvent) -> Unit,
    private val clip: ClipGalleryView
) : Callback {
    override fun invoke() {
        onAction(ClipEvent.ClipDisplay(clip))
    }
}
