package app.sync

import sticker.StickerSyncerImpl

/**
 * Takes no key, unlike CustomStickersRef, and fetches all common stickers.
 */
private class CommonStickersRef(private val syncer: StickerSyncerImpl) :
    suspend () -> List<CommonStickerModel> {
    override suspend fun invoke(): List<CommonStickerModel> {
        return syncer.fetchAllCommonStickers()
    }
}
