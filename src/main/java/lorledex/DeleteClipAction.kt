/*
 * Reports DELETE through onAction on each invocation, then returns DismissAction so the button is
 * dismissed.
 */
package lorledex

import ui.button.Button2 as ClipActionButton

class DeleteClipAction(
    private val onAction: (ClipActionType) -> Unit,
) : () -> ClipActionButton.ClickAction {
    override fun invoke(): ClipActionButton.ClickAction {
        onAction(ClipActionType.DELETE)
        return ClipActionButton.ClickAction.DismissAction
    }
}
