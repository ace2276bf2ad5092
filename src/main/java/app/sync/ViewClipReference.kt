package app.sync

import app.clip.sync.ScopedGalleryClient
import app.clip.sync.ViewClipFlow
import app.clip.sync.ViewClipId
import app.clip.sync.ViewClipUnscopedStub

/**
 * Marks one clip viewed in the active scope, locally and on the gallery service.
 */
internal class ViewClipReference(private val receiver: ScopedGalleryClient) : suspend (ViewClipId) -> Unit {
    override suspend fun invoke(p1: ViewClipId) {
        receiver.executeWith(ViewClipUnscopedStub, ViewClipFlow(p1.id, receiver)::invoke)
    }
}
