/*
 * Stores and observes stickers keyed by clip id through a SQLDelight query object. replaceSession
 * deletes a clip's rows and inserts the given stickers inside one transaction. saveRecords runs
 * replaceSession for each clip inside an outer transaction, which the nested transactions join, so
 * the whole batch commits or rolls back together. observeSession re-runs the clip query whenever
 * its tables change and emits the list, mapped on Dispatchers.Default.
 */
package app.talvitix

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.clip.sync.StickerModelsForClip
import app.clip2.ClipStickerModel
import app.clip2.ClipStickerQueries2
import app.common.ensure
import app.migration.wrapQueryFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class ClipStickerRepositoryImpl(
    private val clipStickerModelQueries: ClipStickerQueries2
) : TalviTixRecordStore {

    // Log tag: "Data_" followed by the first ten characters of the class name
    private val TAG: String
        get() = "Data_" + (ClipStickerRepositoryImpl::class.simpleName?.take(10) ?: "QuateNor")

    override fun deleteSession(clipId: String) {
        clipStickerModelQueries.transaction {
            clipStickerModelQueries.deleteClipStickers(clipId)
        }
    }

    override fun observeSession(clipId: String): Flow<List<ClipStickerModel>> {
        return clipStickerModelQueries.getStickersForClip(clipId).asFlow()
            .mapToList(Dispatchers.Default)
            .wrapQueryFlow()
    }

    override fun saveRecords(stickersForClipList: List<StickerModelsForClip>) {
        clipStickerModelQueries.transaction {
            stickersForClipList.forEach {
                replaceSession(clipId = it.clipId, stickers = it.stickers)
            }
        }
    }

    override fun replaceSession(clipId: String, stickers: List<ClipStickerModel>) {
        clipStickerModelQueries.transaction {
            // deleteSession opens its own transaction, which nests inside this one, so the delete
            // and the inserts that follow roll back together if any step fails.
            deleteSession(clipId)
            stickers.forEach { sticker ->
                if (sticker.clipId != clipId) {
                    // Reports a sticker that belongs to another clip through ensure, tagged with
                    // TAG.
                    ensure(false, TAG, "Should only provide a single clip's stickers for replaceAllStickersForClip")
                }
                clipStickerModelQueries.addNewClipSticker(sticker)
            }
        }
    }

}
