package app.sync

import app.clip.sync.CreateHighlightReelSyncerImpl
import app.clip.sync.PostClientSideCompositeResponse

/**
 * The clip id list goes straight to compose, whose response is returned unchanged.
 */
public class HighlightReelRef(private val receiver: CreateHighlightReelSyncerImpl) :
    suspend (List<String>) -> PostClientSideCompositeResponse {
    override suspend fun invoke(p1: List<String>): PostClientSideCompositeResponse {
        return receiver.compose(p1)
    }
}
