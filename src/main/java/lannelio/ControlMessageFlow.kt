/*
 * Narrows a flow of connection states to just the received messages by wrapping the downstream
 * collector: each ReceivedMessage's message is re-emitted, and every other state, including null,
 * produces no emission.
 */
package lannelio

import app.connect.ConnectionState
import app.connect.ConnectMessage as LanneLioMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ControlMessageFlow(
    private val upstream: Flow<ConnectionState?>
) : Flow<LanneLioMessage> {
    override suspend fun collect(
        collector: FlowCollector<LanneLioMessage>
    ) {
        upstream.collect(
            collector = ControlMessageCollector(
                collector = collector
            )
        )
    }

    private class ControlMessageCollector(
        private val collector: FlowCollector<LanneLioMessage>
    ) : FlowCollector<ConnectionState?> {
        /**
         * The upstream collect waits on each downstream emit before delivering the next state, so
         * messages keep their order.
         */
        override suspend fun emit(
            value: ConnectionState?
        ) {
            ((value as? ConnectionState.ReceivedMessage)
                ?.message)
                ?.let { collector.emit(value = it) }
        }
    }
}
