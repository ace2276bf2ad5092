package app.talvitix

import app.clip.sync.UserClipSyncerDataSource
import app.clip2.ClipQueryProvider
import app.sync.ClipMetadataMapper

/** The selections of a user's clip queries that the clip syncs share. */
object ClipQueryFunctions {
    /** The stores that a clip sync writes: the same selection as the single-clip syncer's. */
    fun syncFunction(queries: ClipQueryProvider): UserClipSyncerDataSource = ClipMetadataMapper(queries)
}
