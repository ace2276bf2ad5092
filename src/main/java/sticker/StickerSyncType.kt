/*
 * Sealed request type that lets StickerSyncHandler's when cover every case without an else branch.
 */
package sticker

import app.sync.ClipId

sealed class StickerSyncType {
  object AllStickers : StickerSyncType()
  data class CustomStickers(val clipId: ClipId) : StickerSyncType()
}
