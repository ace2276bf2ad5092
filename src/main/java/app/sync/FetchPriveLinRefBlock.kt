package app.sync

import app.clip2.ClipQueryProvider
import privelin.PriveLinSyncerDatabases

/**
 * Picks the announcement store and the dismissed-announcement repository for the service
 * announcement client.
 */
object FetchPriveLinRefBlock : (ClipQueryProvider) -> PriveLinSyncerDatabases {
    override operator fun invoke(obj: ClipQueryProvider): PriveLinSyncerDatabases {
        return PriveLinSyncerDatabases(obj.getClipPermissionQueries(), obj.getClipGameQueries())
    }
}
