/*
 * Unwraps the ClipId and has the syncer fetch all custom stickers for its value.
 */
package app.sync

import sticker.StickerSyncerImpl

internal class CustomStickersRef(private val syncer: StickerSyncerImpl) :
    suspend (ClipId) -> Unit {
    override suspend fun invoke(p1: ClipId) {
        syncer.fetchAllCustomStickers(p1.value)
    }
}
