package library

import download.SaveToDeviceHandler
import menu.ClipMenu

/**
 * Forwards the handler and then always reports Handled.
 */
class SaveToDeviceAdapter(private val handler: (SaveToDeviceHandler) -> Unit) : (SaveToDeviceHandler) -> ClipMenu.Result {
    override fun invoke(saveToDeviceHandler: SaveToDeviceHandler): ClipMenu.Result {
        handler(saveToDeviceHandler)
        return ClipMenu.Result.Handled
    }
}
