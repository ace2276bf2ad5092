package drarofen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.clip.AvailableStickersSheet
import app.clip.ClipContent.ClipElement.Available.StickerOverlay
import app.norleria.Position
import app.norleria.Size
import app.sharetarget.ShareTarget
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.DpSize
import sticker2.showStickers
import coil.compose.AsyncImage
import theme.AppColors
import units.pxToDp
import kotlin.math.roundToInt

/**
 * The clip's stickers, each centred on its position at its size and rotation; later stickers are
 * drawn above earlier ones. Editable stickers are placed in pixels of the viewport ([viewport],
 * which their layer covers), clipped to the video's rect; they move, scale and turn under the
 * user's fingers, and one dropped outside the video's rect is removed.
 */
@Composable
internal fun StickerLayer(overlay: StickerOverlay, displayMode: ShareTarget, viewport: DpSize) {
    when (overlay) {
        is StickerOverlay.NonEditableStickers -> Box(Modifier.offset { overlay.stickerClipRect.offset.toIntOffset() }) {
            overlay.previewStickers.forEach { PlacedSticker(it.imageUrl, it.offset, it.size, it.rotation, null) }
        }
        is StickerOverlay.EditableStickers -> {
            val clipRect = overlay.stickerClipRect
            showStickers(
                modifier = Modifier,
                currentStickers = overlay.editableStickers,
                isEditable = true,
                boundingRect = Rect(0f, 0f, viewport.width.value, viewport.height.value),
                highlightRect = Rect(clipRect.offset.toOffset(), clipRect.size.let { androidx.compose.ui.geometry.Size(it.width, it.height) }),
                isInBounds = { it in clipRect },
                displayMode = displayMode,
                showHighlight = true,
                onTransform = { _, _ -> },
            )
        }
    }
}

@Composable
private fun PlacedSticker(imageUrl: String, center: Position, size: Size, rotation: Float, description: String?) {
    AsyncImage(
        model = imageUrl,
        contentDescription = description,
        modifier = Modifier
            .offset { Position(center.x - size.width / 2, center.y - size.height / 2).toIntOffset() }
            .size(pxToDp(size.width), pxToDp(size.height))
            .rotate(rotation),
    )
}

private fun Position.toIntOffset() = IntOffset(x.roundToInt(), y.roundToInt())

private fun Position.toOffset() = Offset(x, y)

/**
 * The sticker sheet while it is open: its title and close button, then each collection in rows of
 * its own length. A tap on a sticker adds it to the clip.
 */
@Composable
internal fun StickerSheet(sheet: AvailableStickersSheet, modifier: Modifier) {
    if (!sheet.isVisible) return
    Column(modifier.fillMaxWidth().background(AppColors.CardBackground).padding(8.dp)) {
        Row {
            Text(sheet.stickersSheetTitle, Modifier.weight(1f), color = Color.White)
            ViewerButton(sheet.closeButton)
        }
        sheet.availableStickers.forEach { collection ->
            collection.items.chunked(collection.itemsPerRowCount.coerceAtLeast(1)).forEach { row ->
                Row {
                    row.forEach { sticker ->
                        AsyncImage(
                            model = sticker.imageUrl,
                            contentDescription = sticker.accessibilityText,
                            modifier = Modifier.padding(4.dp).size(56.dp).clickable { sticker.addActionHandler() },
                        )
                    }
                }
            }
        }
    }
}
