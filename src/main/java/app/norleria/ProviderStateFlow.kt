/*
 * Maps each session state to a scoped user-data value holding a query provider, through
 * ClipStateConverter.toStateFlow with ScopedDataMapper. Output is one-to-one, in order, and is
 * computed only while collected.
 */
package app.norleria

import app.auth.SessionState
import app.clip2.ClipQueryProvider
import app.sync.ClipStateConverter
import app.sync.ScopedValue as Localized
import app.sync.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProviderStateFlow(
    private val delegate: Flow<SessionState>,
): Flow<Localized<UserData<ClipQueryProvider>>> {
    class ProviderStateCollector(
        private val delegate: FlowCollector<Localized<UserData<ClipQueryProvider>>>,
    ): FlowCollector<SessionState> {
        override suspend fun emit(value: SessionState) {
            // ScopedDataMapper here is the only difference from ProviderConfigFlow.
            delegate.emit(ClipStateConverter.toStateFlow(value, ScopedDataMapper))
        }
    }

    override suspend fun collect(collector: FlowCollector<Localized<UserData<ClipQueryProvider>>>) {
        delegate.collect(ProviderStateCollector(collector))
    }
}
