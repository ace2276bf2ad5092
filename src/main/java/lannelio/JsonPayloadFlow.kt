/*
 * Turns notification messages into decoded message boxes paired with their correlation id. Each
 * notification's payload string is parsed as MessageBoxes through ApiJson. A successful decode is
 * emitted together with that notification's correlationId. A failed decode is logged with the raw
 * string and dropped, so one bad payload does not end collection of the flow.
 */
package lannelio

import app.common.Logger
import app.connect.ConnectMessage as LanneLioMessage
import app.network.ApiJson
import gallery.event.MessageBoxes
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

internal class JsonPayloadFlow(
    private val upstream: Flow<LanneLioMessage.Notification>,
) : Flow<Pair<MessageBoxes, String>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<MessageBoxes, String>>
    ) {
        upstream.collect(
            collector = JsonPayloadCollector(collector = collector)
        )
    }

    private class JsonPayloadCollector(
        private val collector: FlowCollector<Pair<MessageBoxes, String>>,
    ) : FlowCollector<LanneLioMessage.Notification> {
        override suspend fun emit(
            value: LanneLioMessage.Notification
        ) {
            val jsonString = value.payload
            // Undecodable payloads are logged and skipped
            val messageBoxes = try {
                ApiJson.decodeFromString<MessageBoxes>(jsonString)
            } catch (e: Throwable) {
                Logger.error(
                    "LanneLio",
                    "Failed to decode String of type ${typeOf<MessageBoxes>()}",
                    e,
                    "jsonString" to jsonString
                )
                null
            }
            messageBoxes
                ?.let {
                    // The second element is the correlationId of the same notification whose
                    // payload was decoded.
                    collector.emit(
                        value = Pair(
                            first = it,
                            second = value.correlationId
                        )
                    )
                }
        }
    }
}
