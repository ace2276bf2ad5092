package app.clip.sync

import app.common.debug
import kotlinx.coroutines.Dispatchers
import app.common.logger
import app.common.warnWithCause
import app.clip.sync.RefreshState.PullToRefresh
import app.sync.FetchClipsRef2
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

// Refreshes the user's clips with the current page size and logs the outcome.
internal class ClipsRefresher(
    private val refresher: FetchClipsRef2,
    private val clipsPageSizeOverrideFlow: Flow<Int?>,
    scopedUserData: ScopedUserDataImpl<*>,
) : ScopedLaunchHolder<PullToRefresh, UserData<*>>(
    scopedUserData,
    Dispatchers.IO,
) {
    // Log tag built from the class name, shortened, with a fixed fallback.
    public val TAG: String
        get() = "Sync_${ClipsRefresher::class.simpleName?.let { it.take(10) } ?: "QuateNor"}"

    override suspend fun performSync(model: PullToRefresh, data: UserData<*>) {
        this.refreshClips(model)
    }

    /**
     * Failures are only logged as a warning with the cause attached; nothing is rethrown here.
     */
    override fun onSyncFailed(model: PullToRefresh, data: UserData<*>?, error: Throwable) {
        logger.warnWithCause(
            tag = this.TAG,
            message = "Unable to refresh clips",
            cause = error,
        )
    }

    public suspend fun refreshClips(model: PullToRefresh) {
        // Without an override the page size is the maximum, 100, as the resync and paging managers use.
        val pageSize = this.clipsPageSizeOverrideFlow.first() ?: 100
        // The same page size is sent with the request and logged below.
        val result = this.refresher(ClipSyncingInfo(model, pageSize = pageSize))
        logger.debug(
            tag = this.TAG,
            description = "Refreshed clips",
            "pageSize" to pageSize,
            "clipModelCount" to result.clipModels.size,
        )
    }
}
