/*
 * Defines the closed set of clip events, each carrying the ClipGalleryView it concerns; tap and
 * share also carry the whole library list and the current account id.
 */
package library

import login.callback.AuthCallback
import app.clip2.ClipGalleryView

sealed class ClipEvent {

    internal data class ClipTap(
        val clip: ClipGalleryView,
        val libraryClips: List<ClipGalleryView>,
        val currentAccountId: String,
    ) : ClipEvent()

    internal data class ClipDisplay(
        val clip: ClipGalleryView,
    ) : ClipEvent()

    internal data class ClipDelete(
        val clip: ClipGalleryView,
    ) : ClipEvent()

    internal data class ClipShare(
        val clip: ClipGalleryView,
        val libraryClips: List<ClipGalleryView>,
        val currentAccountId: String,
    ) : ClipEvent()

    internal data class ClipFavorite(
        val clip: ClipGalleryView,
    ) : ClipEvent()

    /**
     * Unlike the other cases, this one carries the AuthCallback to invoke for the save, alongside
     * the account id.
     */
    internal data class ClipSaveToDevice(
        val clip: ClipGalleryView,
        val currentAccountId: String,
        val saveToDeviceHandler: AuthCallback,
    ) : ClipEvent()
}
