/*
 * Suspending entry points to sync every sticker, or one clip's custom stickers.
 */
package sticker

interface StickerSyncApi {
  suspend fun syncAllStickers()
  suspend fun syncCustomStickers(clipId: String)
}
