package library

import app.clip2.ClipGalleryView
import login.callback.AuthCallback

internal class SaveToDeviceAction(
    private val onEvent: (ClipEvent) -> Unit,
    private val clip: ClipGalleryView,
    private val currentAccountId: String
) {
    /**
     * The auth callback is passed per call, while the clip and account id are fixed at
     * construction.
     */
    operator fun invoke(saveToDeviceHandler: AuthCallback) =
        ClipEvent.ClipSaveToDevice(clip, currentAccountId, saveToDeviceHandler).let(onEvent)
}
