/*
 * Builds the highlight-reel database bundle from one ClipQueryProvider, using the download queries
 * as the clip table and the status queries as the clip subentry table.
 */
package app.sync

import app.clip.sync.CreateHighlightReelDatabases
import app.clip2.ClipQueryProvider

internal object MapToReelBlock: (ClipQueryProvider) -> CreateHighlightReelDatabases {
    override fun invoke(clipQueryProvider: ClipQueryProvider): CreateHighlightReelDatabases {
        return CreateHighlightReelDatabases(
            clipTable = clipQueryProvider.getClipDownloadQueries(),
            clipSubentryTable = clipQueryProvider.getClipStatusQueries()
        )
    }
}
