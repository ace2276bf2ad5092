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
import coil.compose.AsyncImage
import theme.AppColors
import units.pxToDp
import kotlin.math.roundToInt

/**
 * The clip's stickers, each centred on its position (in pixels of the viewport) at its size and
 * rotation; later stickers are drawn above earlier ones.
 */
@Composable
internal fun StickerLayer(overlay: StickerOverlay) {
    Box(Modifier.offset { overlay.stickerClipRect.offset.toIntOffset() }) {
        when (overlay) {
            is StickerOverlay.NonEditableStickers -> overlay.previewStickers.forEach {
                PlacedSticker(it.imageUrl, it.offset, it.size, it.rotation, null)
            }
            is StickerOverlay.EditableStickers -> overlay.editableStickers.forEach {
                PlacedSticker(it.description, it.position, it.source, it.scale, it.accessibilityLabel)
            }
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
