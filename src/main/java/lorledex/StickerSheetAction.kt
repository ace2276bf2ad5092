package lorledex

/**
 * What the sticker sheet's own buttons report: open or close the sheet.
 */
enum class StickerSheetAction {
    ShowStickerSheet,
    HideStickerSheet,
}
