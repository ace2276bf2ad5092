/*
 * Turns one row of the sticker view, its thirteen columns in order, into a ClipStickerView.
 */
package app.clip2

import sticker.StickerType

/**
 * Builds a ClipStickerView from the thirteen columns of the view, in column order.
 */
internal object ClipStickerFactory : (String, String?, String, Float, Float, Float, Float, Int, Float, Long, Long,
    StickerType, String) -> ClipStickerView {
  /**
   * clipId arrives nullable from the cursor, but ClipStickerView takes it non-null, so a row with
   * a NULL clipId throws NullPointerException here.
   */
  override fun invoke(
    clipStickerId: String,
    clipId: String?,
    stickerId: String,
    width: Float,
    height: Float,
    x: Float,
    y: Float,
    zOrder: Int,
    rotationDegrees: Float,
    startTimeMilliseconds: Long,
    endTimeMilliseconds: Long,
    stickerType: StickerType,
    imageUrl: String,
  ): ClipStickerView = ClipStickerView(clipStickerId, clipId!!, stickerId, width, height, x, y, zOrder, rotationDegrees,
      startTimeMilliseconds, endTimeMilliseconds, stickerType, imageUrl)
}
