/*
 * Adapts a save callback into a menu click action: it hands the handler to the wrapped function
 * and always returns NoOpAction.
 */
package library

import login.callback.AuthCallback as SaveToDeviceHandler
import ui.button.Button2 as ClipMenu

class SaveToDeviceAdapter(private val handler: (SaveToDeviceHandler) -> Unit) : (SaveToDeviceHandler) -> ClipMenu.ClickAction {
    override fun invoke(saveToDeviceHandler: SaveToDeviceHandler): ClipMenu.ClickAction {
        handler(saveToDeviceHandler)
        return ClipMenu.ClickAction.NoOpAction
    }
}
