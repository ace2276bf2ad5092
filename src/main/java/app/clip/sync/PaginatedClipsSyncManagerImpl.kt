/*
 * Fetches one page of clips for a filter of favorite, viewed and product flags, and keeps a paging
 * cursor per filter in one shared state flow. The sync method reads the session and page size,
 * takes a snapshot of the local clip count and ids, then decides in a compare-and-set loop whether
 * to fetch and, if so, marks the state as syncing. It passes the cursor to resultSink and stores
 * the smallest returned id and whether a full page came back. Once a fetch has started, the
 * finally step clears the syncing flag, even if the fetch fails. A new session drops all earlier
 * filter state.
 */
package app.clip.sync

import app.talvitix.ClipRepository
import kotlinx.coroutines.Dispatchers
import app.common.debug
import app.common.logger
import app.common.warnWithCause
import app.sync.TalviTixSessionId
import app.sync.FetchClipsRef2
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class PaginatedClipsSyncManagerImpl(
    private val resultSink: FetchClipsRef2,
    private val clipsPageSizeOverrideFlow: Flow<Int?>,
    private val configFlow: Flow<TalviTixSessionId>,
    source: ScopedUserDataImpl<ClipRepository>,
) : ScopedLaunchHolder<PaginatedClipsSyncRequest, UserData<ClipRepository>>(
    source,
    Dispatchers.IO
) {
    data class SyncState(
        val isSyncing: Boolean,
        val talviTixSessionId: String?,
        val filterMap: Map<FilterKey, FilterSyncState>,
    )

    data class FilterKey(
        val favorite: Boolean?,
        val viewed: Boolean?,
        val productId: String?,
    ) {
        /**
         * True only when no filter field is set; sync applies extra checks to this filter alone.
         */
        val isDefault = favorite == null && viewed == null && productId == null
    }

    data class FilterSyncState(
        val lastSeen: String?,
        val hasMore: Boolean,
    )

    /**
     * Shared by every sync call and changed only through compareAndSet loops, so two concurrent
     * calls cannot both mark themselves as syncing.
     */
    private val stateFlow2 = MutableStateFlow(SyncState(false, null, emptyMap()))

    /**
     * Uses the class's simple name cut to ten characters, with a fixed fallback when simpleName is
     * null.
     */
    val TAG: String
        get() = "Sync_" + (PaginatedClipsSyncManagerImpl::class.simpleName?.take(10) ?: "QuateNor")

    /**
     * Only logs the error; the sync state is left as it is here.
     */
    override fun onSyncFailed(
        model: PaginatedClipsSyncRequest,
        userData: UserData<ClipRepository>?,
        error: Throwable
    ) {
        logger.warnWithCause(
            TAG,
            "Unable to fetch paginated clips",
            error,
            "model" to model,
        )
    }

    override suspend fun performSync(
        model: PaginatedClipsSyncRequest,
        userData: UserData<ClipRepository>,
    ) = sync(model, userData)

    suspend fun sync(
        model: PaginatedClipsSyncRequest,
        userData: UserData<ClipRepository>,
    ) {
        val config = configFlow.first().value
        // An override of 1 becomes 2, 500 becomes 100 and 50 stays 50.
        val clipsPageSize = clipsPageSizeOverrideFlow
            .map {
                // Without an override the largest page size is used
                if (it == null) 100
                else it.coerceIn(2, 100)
            }
            .first()

        // The count and the ids are each read once with first(), so later checks use this
        // snapshot.
        val clipCount = userData.data.getClipCountFromAppSession(
            accountId = userData.accountId.value,
            talviTixSessionId = config,
            favorite = model.favorite,
            viewed = model.viewed,
            parentId = model.productId
        ).first()

        val clipIds = userData.data.getClipIds(
            accountId = userData.accountId.value,
            talviTixSessionId = config,
            favorite = model.favorite,
            viewed = model.viewed,
            parentId = model.productId
        )
            .first()

        val filterKey = FilterKey(
            favorite = model.favorite,
            viewed = model.viewed,
            productId = model.productId
        )

        val syncingInfo: ClipSyncingInfo
        // If another caller changes the state between the read and compareAndSet, the loop starts
        // again from the fresh value.
        while (true) {
            val oldState = stateFlow2.value
            var newState = oldState

            // Only one sync may run at a time
            var shouldContinue = !newState.isSyncing

            // A filter of the same session that has no more pages is done
            if (shouldContinue && newState.talviTixSessionId == config &&
                newState.filterMap[filterKey]?.hasMore == false
            ) {
                shouldContinue = false
            }

            // The default filter fetches only when the local count is at least one page and the
            // requested clip is among the 25 smallest local ids; with a page size of 100 and 80
            // local clips, nothing is fetched.
            if (shouldContinue && filterKey.isDefault) {
                if (shouldContinue && clipCount < clipsPageSize) {
                    shouldContinue = false
                }
                if (shouldContinue && model.clipId !in clipIds.sorted().take(25)) {
                    shouldContinue = false
                }
            }

            if (shouldContinue) {
                val state = if (newState.talviTixSessionId != config) {
                    // A new session starts with no filter state
                    emptyMap()
                } else {
                    newState.filterMap
                }

                newState = SyncState(
                    true,
                    config,
                    state
                )
            }

            if (stateFlow2.compareAndSet(
                    oldState,
                    newState
                )
            ) {
                // A declined sync writes back an unchanged state and returns before the try, so
                // the syncing flag of a running fetch is not touched.
                if (!shouldContinue) {
                    return
                }
                syncingInfo = ClipSyncingInfo(
                    type = RefreshState.Refreshing,
                    pageSize = clipsPageSize,
                    lastSeen = if (newState.filterMap.isEmpty()) {
                        clipIds.minOrNull()
                    } else {
                        newState.filterMap[filterKey]?.lastSeen
                    },
                    favorite = model.favorite,
                    viewed = model.viewed,
                    productId = model.productId
                )
                break
            }
        }

        var filterUpdate: Pair<FilterKey, FilterSyncState>? = null
        try {
            val clipResult = resultSink(syncingInfo)
            // With a page size of 100, a 100-clip page gives true; a 40-clip page gives false, and
            // later calls for this filter in the same session stop.
            val hasMore = clipResult.clipModels.size >= clipsPageSize
            filterUpdate = filterKey to FilterSyncState(
                clipResult.clipModels.minByOrNull { it.id }?.id,
                hasMore
            )

            logger.debug(
                TAG,
                "Fetched paginated clips",
                "model" to syncingInfo,
                "clipModelCount" to clipResult.clipModels.size,
                "hasMore" to hasMore
            )
        } finally {
            // If resultSink throws, filterUpdate stays null, so only the syncing flag is cleared
            // and the old cursor is kept.
            updateFilterState(filterUpdate)
        }
    }

    /**
     * Adding the pair replaces any earlier entry for the same filter key.
     */
    private fun updateFilterState(pair: Pair<FilterKey, FilterSyncState>?) {
        while (true) {
            val oldState = stateFlow2.value
            val newState = oldState.copy(
                filterMap = if (pair != null) {
                    oldState.filterMap + pair
                } else {
                    oldState.filterMap
                },
                isSyncing = false,
            )
            if (stateFlow2.compareAndSet(oldState, newState)) {
                break
            }
        }
    }
}
