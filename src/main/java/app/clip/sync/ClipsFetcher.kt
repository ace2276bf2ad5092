package app.clip.sync

/**
 * Performs one clip fetch using the page size carried in clipSyncingInfo.
 */
interface ClipsFetcher {
    suspend fun fetch(clipSyncingInfo: ClipSyncingInfo): FetchClipsResult
}
