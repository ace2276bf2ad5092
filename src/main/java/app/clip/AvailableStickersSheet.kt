/*
 * Immutable state for a sticker picker sheet: a title, a close button, a visibility flag, an
 * accessibility text for deleting a sticker, and sticker collections. Each collection has its own
 * items-per-row count. Collections and stickers both report their stableId as their label. Each
 * sticker carries two callbacks, one to add it plainly and one to add it at a position in the
 * scaled video rect.
 */
package app.clip

import app.labels.LabelProvider

import app.norleria.Size

import ui.button.Button2

data class AvailableStickersSheet(
    val stickersSheetTitle: String,
    val closeButton: Button2,
    val availableStickers: List<AvailableStickerCollection>,
    val isVisible: Boolean,
    val deleteStickerAccessibilityText: String,
) {

    data class AvailableStickerCollection(
        val stableId: String,
        val itemsPerRowCount: Int,
        val items: List<AvailableSticker>
    ): LabelProvider {

        override fun label(): String =
            stableId
    }

    data class AvailableSticker(
        val stableId: String,
        val imageUrl: String,
        val assetSize: Size,
        val accessibilityText: String,
        val addActionHandler: () -> Unit,
        val addWithPositionActionHandler: (PositionInScaledVideoRect) -> Unit,
    ) : LabelProvider {
        override fun label(): String =
            stableId
    }
}
