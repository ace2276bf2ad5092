package app.sync

import app.clip.sync.UserClipSyncerDataSource
import app.clip2.ClipQueryProvider

/**
 * Selects the clip and deleted-clip stores that the single-clip syncer writes.
 */
internal object ClipMetadataMapper : (ClipQueryProvider) -> UserClipSyncerDataSource {
    override fun invoke(clipQueryProvider: ClipQueryProvider): UserClipSyncerDataSource =
        UserClipSyncerDataSource(clipQueryProvider.getClipDownloadQueries(), clipQueryProvider.getClipModelQueries())
}
