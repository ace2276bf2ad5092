/*
 * Converts each SyncState of the EULA action model into an EulaActionStatus that records whether
 * the state is Pending, along with its request. It sends one status per upstream value, which
 * AppStateResultMappingFlow then interprets.
 */
package app.auth

import app.auth.AppStateFeatureImpl.EulaActionStatus
import app.sync.SyncState
import eula.EulaActionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppStateSourceFlow(
    val upstream: Flow<SyncState<EulaActionModel>>,
) : Flow<EulaActionStatus> {
    override suspend fun collect(collector: FlowCollector<EulaActionStatus>) {
        upstream.collect(AppStateSourceCollector(collector))
    }

    class AppStateSourceCollector(
        private val downstream: FlowCollector<EulaActionStatus>,
    ) : FlowCollector<SyncState<EulaActionModel>> {
        override suspend fun emit(value: SyncState<EulaActionModel>) {
            // A Pending state sets the in-flight flag.
            val action = EulaActionStatus(
                value is SyncState.Pending,
                value.request,
            )
            downstream.emit(action)
        }
    }
}
