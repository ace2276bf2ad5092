package app.clip.sync

import app.clip2.ClipModel
import gallery.event.GalleryEvent

/**
 * Both operations suspend, so callers must run them inside a coroutine.
 */
interface TalviTixHandler {
    suspend fun syncClip(clipId: String)
    suspend fun syncPayload(data: GalleryEvent)

    /** Fetches and stores the clip as syncClip does, and returns its stored row (null if there is none). */
    suspend fun getUserClip(clipId: String): ClipModel?
}
