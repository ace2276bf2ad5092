/*
 * Click handler that sends EditControlsElementAction.Edit to onEdit, then returns DismissAction
 * rather than NoOpAction.
 */
package lorledex

import ui.button.Button2

class EditActionCallback(
    private val onEdit: (EditControlsElementAction) -> Unit,
) : () -> Button2.ClickAction {

    override fun invoke(): Button2.ClickAction {
        onEdit(EditControlsElementAction.Edit)

        return Button2.ClickAction.DismissAction
    }
}
