package app.clip

import app.clip.ClipContent.ClipElement.Available.StickerOverlay.EditableStickers
import app.norleria.Position

/** Resolves a position against the sticker clip rect of the owning editable overlay. */
class StickerPositionMapper(
    val positionSource: EditableStickers,
) : (Position) -> Any? {
    /**
     * Returns the Boolean from contains, typed as Any? by the function type, checked against this
     * overlay's own rect.
     */
    override fun invoke(position: Position) = positionSource.stickerClipRect.contains(position)
}
