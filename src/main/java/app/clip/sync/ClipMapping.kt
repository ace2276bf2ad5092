/*
 * Converts edit-info stickers into ClipStickerModel rows that all belong to one clip.
 */
package app.clip.sync

import app.clip2.ClipStickerModel
import lorledex.ClipEditInfo

/**
 * Each sticker's list position becomes its zOrder, so the first sticker gets 0; rotation is copied
 * as stored, sign included, and clipId comes from the argument.
 */
internal fun List<ClipEditInfo.Sticker>.mapToClips(clipId: String) =
    mapIndexed { index, sticker ->
      ClipStickerModel(
          id = sticker.id,
          clipId = clipId,
          width = sticker.width,
          height = sticker.height,
          x = sticker.x,
          y = sticker.y,
          zOrder = index,
          rotationDegrees = sticker.rotationDegrees,
          startTimeMilliseconds = sticker.startTimeMilliseconds,
          endTimeMilliseconds = sticker.endTimeMilliseconds,
          stickerId = sticker.stickerId,
          stickerType = sticker.type)
    }
