package sticker

/**
 * Fetches the stickers a clip can be edited with and stores them for the signed-in user: the
 * common ones, and the custom ones made for one clip.
 */
internal interface StickerSyncer {
  suspend fun fetchAllCustomStickers(clipId: String)

  suspend fun fetchAllCommonStickers()
}
