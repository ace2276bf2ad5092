package app.sync

import app.clip.sync.UserClipsSyncerDatabases
import app.clip2.ClipQueryProvider

/**
 * Selects the clip, clip sticker and subentry stores that a full clip fetch replaces.
 */
internal object ClipStatusMapper : (ClipQueryProvider) -> UserClipsSyncerDatabases {
    override fun invoke(clipQueryProvider: ClipQueryProvider): UserClipsSyncerDatabases =
        UserClipsSyncerDatabases(
            clipQueryProvider.getClipDownloadQueries(),
            clipQueryProvider.getDeletedClipQueries(),
            clipQueryProvider.getClipStatusQueries(),
        )
}
