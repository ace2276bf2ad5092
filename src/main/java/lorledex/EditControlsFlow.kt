/*
 * Builds the single edit button for the clip's edit controls from a localized label and a nullable
 * enabled flag. The button's first argument and its text label both come from label.text(). A
 * click sends EditAction.Edit to onEdit.
 */
package lorledex

import app.localization.Localized
import app.sticker.KeyedAction
import app.clip.ClipContent
import ui.button.Button2

class EditControlsFlow(
    private val onEdit: (EditAction) -> Unit
) : suspend (Localized, Boolean?) -> ClipContent.EditControlsElement.SingleActionButton? {

    override suspend fun invoke(
        label: Localized,
        editEnabled: Boolean?
    ): ClipContent.EditControlsElement.SingleActionButton? {
        // A null flag means no edit control at all. A false flag still produces a button and
        // passes false to Button2.
        if (editEnabled == null) return null
        val arg0 = label.text()
        val description = label.text()
        return ClipContent.EditControlsElement.SingleActionButton(
            Button2(
                arg0, Button2.Label.Text(description),
                Button2.Style.Standard, editEnabled,
                onClick = KeyedAction(EditAction.Edit) { onEdit(it) }
            )
        )
    }
}
