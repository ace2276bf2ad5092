/*
 * A sticker is either Active, carrying its accumulated transformation, or Inactive, optionally
 * holding the last released sticker and its final transformation. stickerId starts as that
 * sticker's label.
 */
package sticker2

import androidx.compose.ui.geometry.Offset
import app.clip.ClipItem as Sticker

sealed class StickerState(var stickerId: String?) {
    data class Active(val sticker: Sticker,
                      var transformation: StickerTransformation
    ) : StickerState(sticker.label)
    data class Inactive(var sticker: Sticker?,
                        var lastActiveTransformation: StickerTransformation
    ) : StickerState(sticker?.label) {
        constructor() : this(null, StickerTransformation(Offset.Zero, 1f, 0f))
    }
}
