package app.sync

import app.clip.sync.UpdateClipSyncerDatabases
import app.clip2.ClipQueryProvider

/**
 * Selects the stores a clip edit writes: the clip, its stickers, its subentries and the deleted
 * clips.
 */
internal object ClipSnapshotMapper : (ClipQueryProvider) -> UpdateClipSyncerDatabases {
    override fun invoke(queryProvider: ClipQueryProvider): UpdateClipSyncerDatabases =
        UpdateClipSyncerDatabases(
            queryProvider.getClipDownloadQueries(),
            queryProvider.getDeletedClipQueries(),
            queryProvider.getClipStatusQueries(),
            queryProvider.getClipModelQueries(),
        )
}
