/*
 * Button action that always returns NoAction.
 */
package app.sticker

import app.dialog.DialogButton

object NoActionLambda : () -> DialogButton.ButtonAction {
    override fun invoke(): DialogButton.ButtonAction {
        return DialogButton.ButtonAction.NoAction
    }
}
