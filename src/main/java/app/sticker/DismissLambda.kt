/*
 * Button action that does nothing but return DismissAction.
 */
package app.sticker

import app.dialog.DialogButton

object DismissLambda : () -> DialogButton.ButtonAction {
    override fun invoke(): DialogButton.ButtonAction {
        return DialogButton.ButtonAction.DismissAction
    }
}
