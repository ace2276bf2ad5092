/*
 * Lists the clip actions; only SaveToDevice carries data, the handler that the save-to-device step
 * uses.
 */
package lorledex

import login.callback.AuthCallback as SaveToDeviceHandler

sealed class ClipAction {
    object Play : ClipAction()

    object Dismiss : ClipAction()

    object Cancel : ClipAction()

    data class SaveToDevice(val saveToDeviceHandler: SaveToDeviceHandler) : ClipAction()
}
