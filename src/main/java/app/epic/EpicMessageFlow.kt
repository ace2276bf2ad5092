/*
 * Turns a stream of JSON text into LanneLioMessage values, one decoded message per upstream
 * string, emitted in order within the collecting coroutine.
 */
package app.epic

import app.connect.LanneLioMessage
import app.logging.ClientJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.serializer

// Decodes every JSON string of the upstream flow into an LanneLioMessage.
class EpicMessageFlow(
    private val upstream: MessageStringFlow,
) : Flow<LanneLioMessage> {
    override suspend fun collect(collector: FlowCollector<LanneLioMessage>) {
        upstream.collect { jsonString ->
            val json = ClientJson.json
            val serializer = json.serializersModule.serializer<LanneLioMessage>()
            // A string that fails to decode throws out of collect and ends collection of the
            // upstream.
            val lanneLioMessage = json.decodeFromString(serializer, jsonString)
            collector.emit(lanneLioMessage)
        }
    }
}
