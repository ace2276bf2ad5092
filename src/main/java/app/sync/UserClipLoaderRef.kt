package app.sync

import app.clip.sync.UserClipSyncerImpl

/**
 * Fetches the one clip with the given id through the syncer, which stores it for the active user.
 */
internal class UserClipLoaderRef(private val receiver: UserClipSyncerImpl) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        receiver.syncClip(p1)
    }
}
