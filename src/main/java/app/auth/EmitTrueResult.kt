/*
 * Dialog button action that, when invoked, emits an EulaActionModel from its header text, key and
 * URL with the flag true, and then dismisses the dialog.
 */
package app.auth

import app.dialog.DialogButton
import app.sync.ValueFlowHolder
import eula.EulaActionModel

class EmitTrueResult(
    private val valueFlowHolder: ValueFlowHolder<EulaActionModel>,
    private val url: String,
    private val key: Int,
    private val headerText: String
) : () -> DialogButton.ButtonAction {
    override fun invoke(): DialogButton.ButtonAction {
        valueFlowHolder.emit(EulaActionModel(headerText, key, url, true))
        return DialogButton.ButtonAction.DismissAction
    }
}
