/*
 * Dialog button action that replaces the clip selection state with a fresh default
 * ClipsSelectionState, ignoring the old value, then dismisses.
 */
package library

import app.dialog.DialogButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class ResetStateAction(
    private val stateFlow: MutableStateFlow<ClipsSelectionState>,
) : () -> DialogButton.ButtonAction {
    override fun invoke(): DialogButton.ButtonAction {
        stateFlow.update { ClipsSelectionState() }
        return DialogButton.ButtonAction.DismissAction
    }
}
