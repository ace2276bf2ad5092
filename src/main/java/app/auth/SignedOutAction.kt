/*
 * Dialog button action for the other answer: records the user as not above 14 and dismisses, with
 * no signal or event.
 */
package app.auth

import app.dialog.DialogButton
import app.installid.IsAbove14
import app.sync.ValueFlowHolder

internal class SignedOutAction(
    private val stateSink: ValueFlowHolder<IsAbove14>,
) : () -> DialogButton.ButtonAction {
    override fun invoke(): DialogButton.ButtonAction {
        stateSink.emit(IsAbove14(false))
        return DialogButton.ButtonAction.DismissAction
    }
}
