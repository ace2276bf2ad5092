package app.sync

import app.clip.sync.DebugLocalClipSyncerDataSource
import app.clip2.ClipQueryProvider

/**
 * Selects the clip store the debug clip creation writes.
 */
internal object ClipCreationRef : (ClipQueryProvider) -> DebugLocalClipSyncerDataSource {
    override fun invoke(queryProvider: ClipQueryProvider) =
        DebugLocalClipSyncerDataSource(queryProvider.getClipDownloadQueries())
}
