package app.sync

import app.clip.sync.ClipSyncingInfo
import app.clip.sync.FetchClipsResult
import app.clip.sync.UserClipsSyncerImpl

/**
 * Suspend adapter: one ClipSyncingInfo in, the syncer's fetched clips out.
 */
internal class FetchClipsRef2(private val syncer: UserClipsSyncerImpl) :
    suspend (ClipSyncingInfo) -> FetchClipsResult {
    override suspend fun invoke(p1: ClipSyncingInfo): FetchClipsResult {
        return syncer.fetch(p1)
    }
}
