/*
 * The editor's modes: editing, showing the sticker sheet or hiding it.
 */
package lorledex

enum class EditMode {
    Edit,
    ShowStickerSheet,
    HideStickerSheet
}
