package app.norleria

import app.auth.SessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringFlowMapper(
    private val upstream: Flow<SessionState>
) : Flow<String?> {

    override suspend fun collect(
        collector: FlowCollector<String?>
    ) {
        upstream.collect(
            StringStateCollector(collector)
        )
    }

    private class StringStateCollector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<SessionState> {

        override suspend fun emit(value: SessionState) {
            // Only a signed-in session carries an account id, and every other state maps to null.
            // Collectors therefore receive null on sign-out instead of no emission.
            val mapped = when (value) {
                is SessionState.Authed -> value.accountId.value
                is SessionState.LoggedIn -> value.authState.accountId.value
                else -> null
            }
            collector.emit(mapped)
        }
    }
}
