package app.common

import app.clientconfig.StickersEnabled
import lorledex.MaximumStickersAdded
import lorledex.StickerSheetVisibility

/**
 * What the viewer's edit controls are built from: whether the sticker sheet is open, whether
 * stickers are on and the clip's maximum is reached, and whether the viewer only shares.
 */
data class EditControlsInputs(
    val stickerSheetVisibility: StickerSheetVisibility,
    val stickersEnabled: StickersEnabled,
    val maximumStickersAdded: MaximumStickersAdded,
    val isFromQuickShare: Boolean,
)
