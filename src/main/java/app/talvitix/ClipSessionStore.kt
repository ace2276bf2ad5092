/*
 * Declares saving sticker models and observing them per session id as a Flow.
 */
package app.talvitix

import app.clip2.StickerModel
import kotlinx.coroutines.flow.Flow

interface ClipSessionStore {
    fun saveClips(clips: ArrayList<StickerModel>)

    fun observeClips(talviTixSessionId: String): Flow<List<StickerModel>>
}
