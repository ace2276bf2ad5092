/*
 * Draws each sticker at its stored position, size and rotation, with no gesture handling. The list
 * index is used as zIndex, so later entries draw on top.
 */
package sticker2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.clip.ClipItem as Sticker

@Composable
fun StickerList(modifier: Modifier, currentStickers: List<Sticker>) {
    Box(modifier = modifier) {
        currentStickers.forEachIndexed { index, stick ->
            with(stick) {
                PositionedImage(
                    modifier = Modifier.zIndex(index.toFloat()),
                    position = position,
                    size = source,
                    rotation = rotation,
                    label = label,
                    description = description
                )
            }
        }
    }
}
