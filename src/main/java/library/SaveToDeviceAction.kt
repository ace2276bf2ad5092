package library

import app.clip2.ClipGalleryView
import login.callback.AuthCallback

internal class SaveToDeviceAction(
    private val onEvent: (ClipEvent) -> Unit,
    private val clip: ClipGalleryView,
    private val fileName: String
) {
    /**
     * The auth callback is passed per call, while the clip and file name are fixed at
     * construction.
     */
    operator fun invoke(saveToDeviceHandler: AuthCallback) =
        ClipEvent.ClipSaveToDevice(clip, fileName, saveToDeviceHandler).let(onEvent)
}
