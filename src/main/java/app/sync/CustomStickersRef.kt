package app.sync

import sticker.StickerSyncerImpl

/**
 * Fetches custom stickers for one key, passed straight to the syncer.
 */
private class CustomStickersRef(private val syncer: StickerSyncerImpl) :
    suspend (CustomStickersKey) -> List<CustomStickerModel> {
    override suspend fun invoke(p1: CustomStickersKey): List<CustomStickerModel> {
        return syncer.fetchAllCustomStickers(p1)
    }
}
