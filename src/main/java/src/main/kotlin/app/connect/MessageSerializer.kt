/*
 * Chooses which concrete ConnectMessage subtype a JSON object decodes into, based on its "type"
 * field. kotlinx.serialization passes the parsed element to selectDeserializer, then uses the
 * returned serializer to decode that same element.
 */
package app.connect

import app.common.verbose
import app.connect.ConnectEventNames.API_ERROR
import app.connect.ConnectEventNames.CONNECT
import app.connect.ConnectEventNames.CONNECT_FAILED
import app.connect.ConnectEventNames.HEARTBEAT_NEGOTIATION
import app.connect.ConnectEventNames.INTERNAL_ERROR
import app.connect.ConnectEventNames.NOTIFICATION
import app.connect.ConnectEventNames.RECEIPT
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object MessageSerializer: JsonContentPolymorphicSerializer<ConnectMessage>(ConnectMessage::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ConnectMessage> {
        // jsonObject throws IllegalArgumentException when the element is not a JSON object, so
        // arrays or primitives fail here.
        val json = element.jsonObject
        // A missing or JSON-null "type" becomes an empty string and goes through the same lookup
        // as any other value.
        val messageType = json["type"]?.jsonPrimitive?.contentOrNull ?: ""
        // first throws NoSuchElementException when no event name matches; runCatching turns that
        // into the NOTIFICATION fallback, so an unknown type never fails selection.
        val message = runCatching { ConnectEventNames.values().first { it.eventName == messageType } }
            .getOrElse {
                verbose("RealtimeConnect", "Unknown message type - assuming notification type", "messageType" to messageType)
                NOTIFICATION
            }
        // Because this when is an expression over the enum, a new ConnectEventNames entry won't
        // compile until it is mapped here.
        return when (message) {
            API_ERROR -> ConnectMessage.ApiError.serializer()
            CONNECT -> ConnectMessage.Connect.serializer()
            CONNECT_FAILED -> ConnectMessage.ConnectFailed.serializer()
            HEARTBEAT_NEGOTIATION -> ConnectMessage.HeartbeatNegotiation.serializer()
            INTERNAL_ERROR -> ConnectMessage.InternalError.serializer()
            NOTIFICATION -> ConnectMessage.Notification.serializer()
            RECEIPT -> ConnectMessage.Receipt.serializer()
        }
    }
}
