package lorledex

import ui.button.ClipActionButton

class DeleteClipAction(
    private val onAction: (ClipActionType) -> Unit,
) : () -> Any {
    /**
     * Reports the delete, then returns DismissAction so the button closes.
     */
    override fun invoke(): Any {
        onAction(ClipActionType.DeleteClip)
        return ClipActionButton.ClickAction.DismissAction
    }
}
