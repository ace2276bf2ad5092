package lorledex

import login.callback.AuthCallback as SaveToDeviceHandler

/**
 * The viewer's primary actions: its buttons and the share sheet send these to the view model.
 */
sealed class LorleDexAction {
    /** Closes the viewer. */
    object Dismiss : LorleDexAction()

    /** Stops the running save or share. */
    object Cancel : LorleDexAction()

    /** Prepares the clip and opens the share sheet. */
    object Share : LorleDexAction()

    /** Prepares the clip and saves it to the device through [saveToDeviceHandler]. */
    data class SaveToDevice(val saveToDeviceHandler: SaveToDeviceHandler) : LorleDexAction()
}
