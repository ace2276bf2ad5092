/*
 * Cold flow that adapts refresh sync states into PullToRefreshState values. Each collect
 * subscribes to upstream through a new PullToRefreshStateCollector that carries mapper along.
 */
package library

import app.clip.sync.RefreshState
import app.clipping.PullToRefreshState
import app.sync.SyncState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PullToRefreshStateFlow(
    private val upstream: Flow<SyncState<RefreshState.PullToRefresh>?>,
    private val mapper: (PullToRefreshStateAction) -> Unit,
) : Flow<PullToRefreshState> {
    override suspend fun collect(collector: FlowCollector<PullToRefreshState>) {
        upstream.collect(PullToRefreshStateCollector(collector, mapper))
    }
}
