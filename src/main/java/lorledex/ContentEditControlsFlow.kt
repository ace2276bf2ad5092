/*
 * Turns edit-control inputs into a pair of toggle buttons, Edit and Stickers, and routes their
 * clicks to the onAction callback given at construction. The sticker sheet visibility decides
 * which button looks selected, and the maximum-stickers flag disables only the Stickers button.
 * The class holds no state of its own, so each call rebuilds both buttons from the inputs it is
 * given.
 */
package lorledex

import app.clip.ClipContent
import app.common.EditControlsInputs
import app.localization.LocalizedStrings2
import ui.button.Button2
import app.sticker.KeyedThunk

/**
 * Builds the edit controls ([ClipContent.EditControlsElement.ToggleButtons]) with Edit / Stickers buttons.
 *
 * Returns null when clip is from quick share or stickers are disabled.
 */
class ContentEditControlsFlow(
    private val onAction: (EditControlsElementAction) -> Unit,
) {
    suspend operator fun invoke(
        localized: LocalizedStrings2,
        inputs: EditControlsInputs,
    ): ClipContent.EditControlsElement.ToggleButtons? {
        val isStickerSheetVisible = inputs.stickerSheetVisibility.isVisible
        val stickersEnabled = inputs.stickersEnabled.isEnabled
        val isMaxStickersAdded = inputs.maximumStickersAdded.isMaxReached
        val isFromQuickShare = inputs.isFromQuickShare

        val canShowStickers = stickersEnabled && !isFromQuickShare
        if (!canShowStickers) return null

        // The styles mirror each other: with the sheet visible, Stickers is filled and Edit is
        // plain, and with it hidden the reverse holds, so exactly one button reads as active.
        return ClipContent.EditControlsElement.ToggleButtons(
            buttons = listOf(
                Button2(
                    icon = Button2.Icon.EditClipIcon(localized.resources.editClipText()),
                    style = if (isStickerSheetVisible) Button2.ButtonStyle.PlainStyle
                    else Button2.ButtonStyle.FilledStyle,
                    isEnabled = true,
                    clickHandler = KeyedThunk(EditControlsElementAction.HideStickerSheet) {
                        // Tapping Edit hides the sticker sheet rather than sending
                        // EditControlsElementAction.Edit, and it returns NoOpAction instead of a
                        // dismiss.
                        onAction(EditControlsElementAction.HideStickerSheet)
                        Button2.ClickAction.NoOpAction
                    },
                ),
                Button2(
                    icon = Button2.Icon.StickersIcon(localized.resources.stickersText()),
                    style = if (isStickerSheetVisible) Button2.ButtonStyle.FilledStyle
                    else Button2.ButtonStyle.PlainStyle,
                    isEnabled = !isMaxStickersAdded,
                    clickHandler = KeyedThunk(EditControlsElementAction.ShowStickerSheet) {
                        onAction(EditControlsElementAction.ShowStickerSheet)
                        Button2.ClickAction.NoOpAction
                    },
                ),
            ),
        )
    }
}
