package app.sync

import app.clip.sync.DeleteClipSyncerDatabases
import app.clip2.ClipQueryProvider

val SyncModuleFactory =
    fun (queryProvider: ClipQueryProvider): DeleteClipSyncerDatabases {
        val clipDownloadQueries = queryProvider.getClipDownloadQueries()
        val clipModelQueries = queryProvider.getClipModelQueries()
        val clipGameQueries = queryProvider.getClipGameQueries()
        // This value comes from getDeletedClipQueries(). The constructor is positional, so it goes
        // third and game queries go fourth.
        val clipAchievementQueries = queryProvider.getDeletedClipQueries()
        return DeleteClipSyncerDatabases(
            clipDownloadQueries,
            clipModelQueries,
            clipAchievementQueries,
            clipGameQueries
        )
    }
