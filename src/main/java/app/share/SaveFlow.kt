/*
 * Adapts a flow of save statuses into a flow of share states without buffering. Collecting a
 * SaveFlow collects the upstream and pushes each status, mapped one to one, straight to the
 * caller's collector. SaveFlowCollector holds both the mapping and that downstream collector.
 */
package app.share

import file.external.SaveStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the status updates of an external save to share states.
 */
class SaveFlow(
    val upstream: Flow<SaveStatus>
) : Flow<ShareManager.ShareState> {

    /**
     * A new one wraps the downstream for each collection, and emit suspends until the downstream
     * has taken the mapped state.
     */
    class SaveFlowCollector(
        val downstream: FlowCollector<ShareManager.ShareState>
    ) : FlowCollector<SaveStatus> {
        override suspend fun emit(value: SaveStatus) {
            downstream.emit(
                when (value) {
                    SaveStatus.Started -> ShareManager.ShareState.StartedState
                    SaveStatus.Finished -> ShareManager.ShareState.FinishedState
                    SaveStatus.Idle -> ShareManager.ShareState.IdleState
                    is SaveStatus.SaveError -> ShareManager.ShareState.ShareSaveError(
                        value.throwable
                    )
                    is SaveStatus.SaveProgress -> ShareManager.ShareState.ShareSaveProgress(
                        value.percent
                    )
                }
            )
        }
    }

    /**
     * Nothing runs until this is called, and each call collects the upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<ShareManager.ShareState>) {
        upstream.collect(
        SaveFlowCollector(
            downstream = collector
        )
    )
    }
}
