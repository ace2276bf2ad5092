package app.sync

import app.clip.sync.DeleteClipContinuation
import app.clip.sync.DeleteClipId
import app.clip.sync.ScopedGalleryRepository
import quatenor.fenrotix.sync.UnScopedException

/**
 * Deletes one clip and its edits in the active scope: hidden locally first, then deleted on the
 * gallery service.
 */
internal class DeleteClipReference(private val receiver: ScopedGalleryRepository) : suspend (DeleteClipId) -> Unit {
    override suspend fun invoke(p1: DeleteClipId) {
        receiver.executeWith(
            { throw UnScopedException("Cannot delete a clip while UnScoped") },
            DeleteClipContinuation(p1.value, receiver)::invoke,
        )
    }
}
