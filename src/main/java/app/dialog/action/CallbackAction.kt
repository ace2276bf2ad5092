package app.dialog.action

import app.dialog.DialogButton

/**
 * A dialog button's action that runs [callback] and then dismisses the dialog.
 */
class CallbackAction(private val callback: () -> Unit) : () -> DialogButton.ButtonAction {
    override fun invoke(): DialogButton.ButtonAction {
        callback()
        return DialogButton.ButtonAction.DismissAction
    }
}
