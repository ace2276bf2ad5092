/*
 * Button action that does no work and returns DismissAction.
 */
package app.sticker

import app.dialog.DialogButton

object EmptyAction : () -> DialogButton.ButtonAction {
    override fun invoke(): DialogButton.ButtonAction {
        return DialogButton.ButtonAction.DismissAction
    }
}
