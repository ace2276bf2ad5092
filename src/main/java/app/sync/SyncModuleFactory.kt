package app.sync

import app.clip.sync.DeleteClipSyncerDatabases
import app.clip2.ClipQueryProvider

val SyncModuleFactory =
    fun (queryProvider: ClipQueryProvider): DeleteClipSyncerDatabases {
        val clipDownloadQueries = queryProvider.getClipDownloadQueries()
        val clipModelQueries = queryProvider.getClipModelQueries()
        val clipGameQueries = queryProvider.getClipStatusQueries()
        // This value comes from getDeletedClipQueries(), the clip sticker store; the constructor is
        // positional, so it goes second and the deleted clips third.
        val clipAchievementQueries = queryProvider.getDeletedClipQueries()
        return DeleteClipSyncerDatabases(
            clipDownloadQueries,
            clipAchievementQueries,
            clipModelQueries,
            clipGameQueries
        )
    }
