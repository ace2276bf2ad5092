/*
 * Twelve-argument function object that passes its parameters unchanged, in the same order, to the
 * ClipStickerModel constructor. ClipStickerCursorMapper uses it as its factory.
 */
package app.clip2

import kotlin.jvm.internal.Lambda
import sticker.StickerType

internal object ClipStickerFactory2 : Lambda<ClipStickerModel>(12), (String, String,
    Float, Float, Float, Float, Int, Float, Long, Long, String, StickerType) -> ClipStickerModel {
  /**
   * Parameter order follows the sticker columns as the cursor mapper reads them, so any reordering
   * must be made in both places.
   */
  override fun invoke(
    id: String,
    clipId: String,
    width: Float,
    height: Float,
    x: Float,
    y: Float,
    zOrder: Int,
    rotationDegrees: Float,
    startTimeMilliseconds: Long,
    endTimeMilliseconds: Long,
    stickerId: String,
    stickerType: StickerType,
  ): ClipStickerModel = ClipStickerModel(
    id,
    clipId,
    width,
    height,
    x,
    y,
    zOrder,
    rotationDegrees,
    startTimeMilliseconds,
    endTimeMilliseconds,
    stickerId,
    stickerType
  )
}
