/*
 * Pairs a clip id with the sticker models that belong to that clip.
 */
package app.clip.sync

import app.clip2.ClipStickerModel

data class StickerModelsForClip(val clipId: String, val stickers: List<ClipStickerModel>)
