/*
 * Runs one clip resync pass on the IO dispatcher: it picks a page size, fetches clips through
 * callWithUnlimitedRetry while counting retries, then repairs local state and emits completion
 * data. After the fetch, clips marked viewed whose media entries are still unviewed are marked
 * seen again. If any fetched clip is a completed trimmed edit, every clip in the repository's
 * current pager snapshot is deleted. onSyncFailed relies on the start time stored by performSync
 * to report elapsed time.
 */
package app.clip.sync

import app.buffer.DropLatestFlow
import app.clip2.ClipModel
import app.talvitix.ClipRepository
import app.common.debug
import app.common.warnWithCause
import app.norleria.TagResolver
import app.sync.DeleteClipReference
import app.sync.FetchClipsRef2
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import app.sync.ViewClipReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.milliseconds

/**
 * Upper clamp for the page size passed to the fetch.
 */
private const val CLIPS_PAGE_SIZE_MAX = 100

internal class ResyncClipsSyncManagerImpl(
    private val fetchClips: FetchClipsRef2,
    private val markClipSeen: ViewClipReference,
    private val deleteClip: DeleteClipReference,
    private val clipsPageSizeOverrideFlow: Flow<Int?>,
    private val completionNotificationSender: DropLatestFlow<ClipResyncCompletionData>,
    userData: ScopedUserDataImpl<ClipRepository>,
) : ScopedLaunchHolder<RefreshState.Idle, UserData<ClipRepository>>(userData, Dispatchers.IO) {

    /**
     * Start time of the latest run in epoch milliseconds; it stays null until performSync first
     * reaches the timestamp step.
     */
    private var lastRunTimestamp: Long? = null

    override suspend fun performSync(
        initialState: RefreshState.Idle,
        userData: UserData<ClipRepository>,
    ) {
        val accountId = userData.accountId.value
        val clipRepository = userData.data

        // A missing override falls back to the maximum page size
        val pageSize = clipsPageSizeOverrideFlow.map { numberOfItems ->
            when {
                // Clamps the override into 2..100, so 250 becomes 100, 0 or -5 becomes 2, and 40
                // stays 40.
                numberOfItems == null || numberOfItems > CLIPS_PAGE_SIZE_MAX -> CLIPS_PAGE_SIZE_MAX
                numberOfItems < 2 -> 2
                else -> numberOfItems
            }
        }.first()

        val timeStarted = System.currentTimeMillis()
        lastRunTimestamp = timeStarted

        // The retry callback updates this so the log and the completion data show the last retry
        // count; it stays 0 if onRetry is never invoked.
        var retryCount = 0

        val fetchClipsResult = callWithUnlimitedRetry(
            initialState,
            onRetry = { throwable: Throwable, currentRetryCount: Int ->
                retryCount = currentRetryCount
            },
        ) {
            fetchClips(ClipSyncingInfo(initialState, pageSize))
        }

        val timeTaken = (System.currentTimeMillis() - timeStarted).milliseconds
        debug(
            getLogTag(),
            "Resynced clips",
            "pageSize" to pageSize,
            "clipModelCount" to fetchClipsResult.clipModels.size,
            "elaspedTime" to timeTaken,
            "retryCount" to retryCount,
        )

        retryMarkingUnseenClipsAsSeen(fetchClipsResult)

        // Only the first emission of the pager flow is used, as a snapshot of local clips for the
        // deletion check.
        val clipModels = clipRepository.getClipPager(accountId).first()
        deleteOutOfDateTrimmedClips(fetchClipsResult, clipModels)

        completionNotificationSender.emit(
            ClipResyncCompletionData(
                true,
                timeTaken,
                retryCount,
            ),
        )
    }

    override fun onSyncFailed(
        model: RefreshState.Idle,
        userData: UserData<ClipRepository>?,
        error: Throwable,
    ) {
        val timeTaken = lastRunTimestamp?.let { lastRunTimestamp ->
            (System.currentTimeMillis() - lastRunTimestamp).milliseconds
        }
        // No notice is sent while no run has recorded a start time, and failure notices always
        // carry retry count 0.
        timeTaken?.let {
            completionNotificationSender.emit(
                ClipResyncCompletionData(
                    false,
                    it,
                    0,
                ),
            )
        }

        warnWithCause(
            getLogTag(),
            "Unable to resync clips",
            error,
            "elapsedTime" to timeTaken,
        )
    }

    private suspend fun deleteOutOfDateTrimmedClips(
        fetchClipsResult: FetchClipsResult,
        clipModels: List<ClipModel>,
    ) {
        // True when at least one fetched clip has an editOriginId and Completed upload status;
        // every clip in the snapshot is then deleted, not only the trimmed ones.
        val hasOutdatedTrimmedClips = fetchClipsResult.clipModels.count {
            it.editOriginId != null && it.uploadStatus == UploadStatus.Completed
        } > 0

        if (!hasOutdatedTrimmedClips) return

        clipModels.forEach { clipModel ->
            deleteClip(DeleteClipId(clipModel.id))
        }
    }

    private val TAG by TagResolver()

    fun getLogTag(): String {
        // Keeps the last ten characters of the tag, or a fixed fallback when it is null; a tag of
        // "ABCDEFGHIJKL" gives "Sync_CDEFGHIJKL".
        return "Sync" + '_' + (TAG?.takeLast(10) ?: "QuateNor")
    }

    private suspend fun retryMarkingUnseenClipsAsSeen(fetchClipsResult: FetchClipsResult) {
        // When clip ids repeat, the last media entry wins.
        val mediaEntriesByClipId = fetchClipsResult.mediaEntries.associateBy { it.clipId }

        val clipsToRetryMarking = fetchClipsResult.clipModels.filter { clipModel ->
            clipModel.viewed == true && mediaEntriesByClipId[clipModel.id]?.viewed == false
        }

        clipsToRetryMarking.forEach { clipModel ->
            markClipSeen(ViewClipId(clipModel.id))
        }
    }
}
