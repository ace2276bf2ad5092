/*
 * Emits one null sync state, which PullToRefreshStateCollector maps to NotInProgress.
 */
package library

import app.clip.sync.RefreshState
import app.sync.SyncState
import kotlinx.coroutines.flow.FlowCollector

suspend fun PullToRefreshFlowLambda(flowValue: FlowCollector<SyncState<RefreshState.PullToRefresh>?>) {
    flowValue.emit(null)
}
