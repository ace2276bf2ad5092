/*
 * Maps refresh sync states to pull-to-refresh UI states and forwards them downstream. Pending
 * becomes InProgress. Null, Success and Failure become NotInProgress, each holding a fresh invoker
 * that routes the next refresh through mapper.
 */
package library

import app.clip.sync.RefreshState
import app.clipping.PullToRefreshState
import app.common.Log
import app.common.LogCategory
import app.sticker.KeyedThunk
import app.sync.SyncState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.milliseconds

class PullToRefreshStateCollector(
    private val collector: FlowCollector<PullToRefreshState>,
    private val mapper: (PullToRefreshStateAction) -> Unit,
) : FlowCollector<SyncState<RefreshState.PullToRefresh>?> {
    override suspend fun emit(value: SyncState<RefreshState.PullToRefresh>?) {
        collector.emit(
            when (value) {
                // A null state has no request, so it skips the delay and yields NotInProgress
                // immediately.
                null,
                is SyncState.Success<RefreshState.PullToRefresh>,
                is SyncState.Failure<RefreshState.PullToRefresh>,
                -> {
                    val tag = LogCategory.Feature.toString()
                    value?.request?.let { pullToRefresh ->
                        // Keep the indicator shown until the refresh timeout has passed since it was started
                        val elapsedTimeSinceRequest = System.currentTimeMillis().milliseconds - pullToRefresh.startedAtSinceEpoch
                        // For example, a 2 s timeout with 500 ms elapsed leaves 1.5 s. If more
                        // than the timeout has already elapsed, the value is negative and delay
                        // returns at once.
                        val timeRemaining = RefreshState.PullToRefresh.Timeout - elapsedTimeSinceRequest
                        Log.info(tag, "Pull to Refresh will complete in ${timeRemaining}")
                        // This suspends emit itself, so the upstream waits and no later state is
                        // forwarded until the delay ends.
                        delay(timeRemaining)
                        PullToRefreshState.NotInProgress(
                            refreshLibraryInvoked = KeyedThunk(null, PullToRefreshInvoker(tag, mapper)),
                        )
                    } ?: PullToRefreshState.NotInProgress(
                        refreshLibraryInvoked = KeyedThunk(null, PullToRefreshInvoker(tag, mapper)),
                    )
                }
                is SyncState.Pending<RefreshState.PullToRefresh>,
                -> PullToRefreshState.InProgress
            },
        )
    }
}
