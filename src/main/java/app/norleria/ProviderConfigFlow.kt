/*
 * Maps each session state to a scoped user-data value holding a query provider, using
 * ClipStateConverter.toStateFlow with ProviderConfigMapper. Work happens only while collected,
 * with one output per input, in order.
 */
package app.norleria

import app.auth.SessionState
import app.clip2.ClipQueryProvider
import app.sync.ClipStateConverter
import app.sync.ScopedValue as Localized
import app.sync.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProviderConfigFlow(
    private val delegate: Flow<SessionState>,
): Flow<Localized<UserData<ClipQueryProvider>>> {
    class ProviderConfigCollector(
        private val delegate: FlowCollector<Localized<UserData<ClipQueryProvider>>>,
    ): FlowCollector<SessionState> {
        override suspend fun emit(value: SessionState) {
            // The mapper is the only difference from ProviderStateFlow.
            delegate.emit(ClipStateConverter.toStateFlow(value, ProviderConfigMapper))
        }
    }

    override suspend fun collect(collector: FlowCollector<Localized<UserData<ClipQueryProvider>>>) {
        delegate.collect(ProviderConfigCollector(collector))
    }
}
