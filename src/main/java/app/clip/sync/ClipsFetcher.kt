/*
 * Suspending contract turning one clip syncing request into a fetch result.
 */
package app.clip.sync

internal interface ClipsFetcher {
    suspend fun fetch(clipSyncingInfo: ClipSyncingInfo): FetchClipsResult
}
