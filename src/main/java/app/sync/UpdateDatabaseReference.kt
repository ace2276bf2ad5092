/*
 * Adapts a TalviTixHandler to a suspend function passing each GalleryEvent to syncPayload.
 */
package app.sync

import app.clip.sync.TalviTixHandler
import gallery.event.GalleryEvent

class UpdateDatabaseReference(private val syncer: TalviTixHandler) : suspend (GalleryEvent) -> Unit {
    override suspend fun invoke(event: GalleryEvent) {
        syncer.syncPayload(event)

    }
}
