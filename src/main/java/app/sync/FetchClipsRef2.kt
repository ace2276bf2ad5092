package app.sync

import app.clip.sync.ClipSyncingInfo
import app.clip.sync.UserClipsSyncerImpl

/**
 * Suspend adapter: one ClipSyncingInfo in, the syncer's fetched UserClip list out.
 */
private class FetchClipsRef2(private val syncer: UserClipsSyncerImpl) :
    suspend (ClipSyncingInfo) -> List<UserClip> {
    override suspend fun invoke(p1: ClipSyncingInfo): List<UserClip> {
        return syncer.fetchClips(p1)
    }
}
