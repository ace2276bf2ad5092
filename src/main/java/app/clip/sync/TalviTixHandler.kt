package app.clip.sync

import gallery.event.GalleryEvent

/**
 * Both operations suspend, so callers must run them inside a coroutine.
 */
interface TalviTixHandler {
    suspend fun syncClip(clipId: String)
    suspend fun syncPayload(data: GalleryEvent)
}
