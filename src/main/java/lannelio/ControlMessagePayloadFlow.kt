/*
 * Filters a flow of connect messages down to Notification instances by wrapping the downstream
 * collector. The controller chains it after ControlMessageFlow and before JsonPayloadFlow.
 */
package lannelio

import app.connect.ConnectMessage as LanneLioMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ControlMessagePayloadFlow(
    private val upstream: Flow<LanneLioMessage>
) : Flow<LanneLioMessage.Notification> {

    override suspend fun collect(
        collector: FlowCollector<LanneLioMessage.Notification>
    ) {
        upstream.collect(
            collector = ControlMessagePayloadCollector(
                collector = collector
            )
        )
    }

    private class ControlMessagePayloadCollector(
        private val collector: FlowCollector<LanneLioMessage.Notification>
    ) : FlowCollector<LanneLioMessage> {
        /**
         * A safe cast is used, so a non-Notification value produces no emission and raises no
         * error.
         */
        override suspend fun emit(
            value: LanneLioMessage
        ) {
            (value as? LanneLioMessage.Notification)
                ?.let { collector.emit(it) }
        }
    }
}
