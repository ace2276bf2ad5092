/*
 * Bundles five query groups from a ClipQueryProvider into one ClipQuerySnapshot.
 */
package app.norleria

import app.clip2.ClipQueryProvider
import app.queries.ClipQuerySnapshot

private object SnapshotMapper : (ClipQueryProvider) -> ClipQuerySnapshot {
    override operator fun invoke(clipQueryProvider: ClipQueryProvider): ClipQuerySnapshot {
        // The arguments are positional, so this order (account, status, thumbnail, upload, account
        // sync) must match ClipQuerySnapshot's constructor.
        return ClipQuerySnapshot(
            clipQueryProvider.accountQueries,
            clipQueryProvider.clipStatusQueries,
            clipQueryProvider.clipThumbnailQueries,
            clipQueryProvider.clipUploadQueries,
            clipQueryProvider.accountSyncQueries
        )
    }
}
