package lorledex

/**
 * What the viewer's edit controls report: the Edit button opens the editor, the Stickers and Edit
 * toggles show and hide the sticker sheet.
 */
enum class EditControlsElementAction {
    Edit,
    ShowStickerSheet,
    HideStickerSheet,
}
