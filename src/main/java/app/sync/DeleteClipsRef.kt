/*
 * Adapts BulkDeletionSyncer to a suspend function that takes a BulkDeletionRequest and passes only
 * its originClipIds to deleteClips.
 */
package app.sync

import app.clip.sync.BulkDeletionRequest
import app.clip.sync.BulkDeletionSyncer

internal class DeleteClipsRef(private val receiver: BulkDeletionSyncer) : suspend (BulkDeletionRequest) -> Unit {
    override suspend operator fun invoke(p1: BulkDeletionRequest) {
        val clipIds = p1.originClipIds
        receiver.deleteClips(
            clipIds
        )
    }
}
