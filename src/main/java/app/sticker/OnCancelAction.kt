/*
 * Runs the given ResetEditStateAction, then returns DismissAction as the button result.
 */
package app.sticker

import app.dialog.DialogButton
import lorledex.ResetEditStateAction

class OnCancelAction(private val action: ResetEditStateAction) : () -> DialogButton.ButtonAction {
    override fun invoke(): DialogButton.ButtonAction {
        action()
        return DialogButton.ButtonAction.DismissAction
    }
}
