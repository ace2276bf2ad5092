/*
 * Decodes socket messages from JSON, mixes them with other connection states in one flow, and
 * checks that ControlMessageFlow followed by ControlMessagePayloadFlow turns that sequence into
 * correlation id and payload pairs for only the two messages that carry them, in their order.
 */
package lannelio

import app.connect.ConnectMessage
import app.connect.ConnectionState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ControlMessageFlowTest {
    /**
     * ignoreUnknownKeys makes decoding skip JSON fields the message classes do not declare instead
     * of failing on them.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun decode(text: String) = json.decodeFromString(ConnectMessage.serializer(), text)

    @Test
    fun socketMessagesAreDecodedByTypeAndOnlyNotificationsPassOn() = runBlocking {
        val notification = decode("""{"type":"core.connect.v1.notification","payload":"{}","correlationId":"c1"}""")
        val untyped = decode("""{"type":"gallery.clip.updated","payload":"[]","correlationId":"c2"}""")
        val receipt = decode("""{"type":"core.connect.v1.receipt","receiptId":"r"}""")
        assertEquals(ConnectMessage.Receipt, receipt)

        val states = flowOf(
            ConnectionState.Idle,
            ConnectionState.Connected(ConnectMessage.Connect),
            ConnectionState.ReceivedMessage(notification),
            ConnectionState.ReceivedMessage(receipt),
            null,
            ConnectionState.ReceivedMessage(untyped),
            ConnectionState.Closed,
        )
        // Idle, Connected, the receipt, the null and Closed all yield nothing here, so the
        // collected list holds exactly c1 and c2.
        val passed = ControlMessagePayloadFlow(ControlMessageFlow(states)).toList()

        assertEquals(listOf("c1" to "{}", "c2" to "[]"), passed.map { it.correlationId to it.payload })
    }
}
