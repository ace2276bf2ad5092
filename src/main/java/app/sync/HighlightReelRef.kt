package app.sync

import app.clip.sync.CreateHighlightReelSyncerImpl

/**
 * Returns null whenever createHighlightReel does; the clip list goes straight to it.
 */
public class HighlightReelRef(private val receiver: CreateHighlightReelSyncerImpl) :
    suspend (List<ClipSourceFile>) -> HighlightReel? {
    override suspend fun invoke(p1: List<ClipSourceFile>): HighlightReel? {
        return receiver.createHighlightReel(p1)
    }
}
