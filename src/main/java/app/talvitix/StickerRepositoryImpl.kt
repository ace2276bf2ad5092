/*
 * Reads and writes sticker rows keyed by clip id. observeClips emits the clip's stickers as a list
 * on each table change, computed on Dispatchers.Default, and saveClips inserts a whole batch
 * inside one transaction.
 */
package app.talvitix

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.clip2.StickerModel
import app.clip2.StickerQueries
import app.migration.wrapQueryFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class StickerRepositoryImpl(private val stickerModelQueries: StickerQueries) :
    ClipSessionStore {

    override fun observeClips(
        clipId: String
    ): Flow<List<StickerModel>> {
        return stickerModelQueries.getStickersForClip(clipId).asFlow()
            .mapToList(Dispatchers.Default)
            .wrapQueryFlow()
    }

    override fun saveClips(clips: ArrayList<StickerModel>) {
        // An empty list returns before any transaction is opened.
        if (clips.isEmpty()) return

        stickerModelQueries.transaction {
            clips.forEach {
                stickerModelQueries.addNewClipEntry(it)
            }
        }
    }

}
