/*
 * Suspend function value that asks the sticker syncer to fetch all common stickers.
 */
package app.sync

import sticker.StickerSyncerImpl

internal class CommonStickersRef(private val syncer: StickerSyncerImpl) :
    suspend () -> Unit {
    override suspend fun invoke() {
        syncer.fetchAllCommonStickers()
    }
}
