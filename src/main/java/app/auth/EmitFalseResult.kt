/*
 * Dialog button action that, when invoked, emits an EulaActionModel built from its header text,
 * key and URL with the flag false, then returns the dismiss action.
 */
package app.auth

import app.dialog.DialogButton
import app.sync.ValueFlowHolder
import eula.EulaActionModel

class EmitFalseResult(
    private val valueFlowHolder: ValueFlowHolder<EulaActionModel>,
    private val url: String,
    private val key: Int,
    private val headerText: String,
) : () -> DialogButton.ButtonAction {
    override fun invoke(): DialogButton.ButtonAction {
        valueFlowHolder.emit(EulaActionModel(headerText, key, url, false))
        return DialogButton.ButtonAction.DismissAction
    }
}
