/*
 * Declares storing clip sync records and managing sticker models by session id: replacing,
 * observing as a Flow, and deleting a session.
 */
package app.talvitix

import app.clip2.ClipStickerModel
import app.clip.sync.StickerModelsForClip
import kotlinx.coroutines.flow.Flow

/**
 * Persists and queries clip sync records.
 */
interface TalviTixRecordStore {
    fun saveRecords(records: List<StickerModelsForClip>)

    fun replaceSession(talviTixSessionId: String, clips: List<ClipStickerModel>)

    fun observeSession(talviTixSessionId: String): Flow<List<ClipStickerModel>>

    fun deleteSession(talviTixSessionId: String)
}
