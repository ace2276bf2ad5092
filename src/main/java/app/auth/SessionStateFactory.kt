/*
 * Each call returns a new LinkAction built from the reason given at construction.
 */
package app.auth

import app.dialog.DialogButton

class SessionStateFactory(private val reason: String) : () -> DialogButton.ButtonAction.LinkAction {
    override fun invoke(): DialogButton.ButtonAction.LinkAction {
        return DialogButton.ButtonAction.LinkAction(reason)
    }
}
