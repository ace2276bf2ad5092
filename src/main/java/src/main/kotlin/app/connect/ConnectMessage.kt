package app.connect

import kotlinx.serialization.Serializable

/**
 * A message of the realtime connect socket, told apart by its JSON "type" (see
 * [MessageSerializer]). Only a notification carries data the app uses: its JSON payload and the
 * correlation id of the event it reports.
 */
@Serializable(with = MessageSerializer::class)
sealed class ConnectMessage {
    @Serializable
    data object ApiError : ConnectMessage()

    @Serializable
    data object Connect : ConnectMessage()

    @Serializable
    data object ConnectFailed : ConnectMessage()

    @Serializable
    data object HeartbeatNegotiation : ConnectMessage()

    @Serializable
    data object InternalError : ConnectMessage()

    @Serializable
    data class Notification(val payload: String, val correlationId: String) : ConnectMessage()

    @Serializable
    data object Receipt : ConnectMessage()
}

/**
 * The name the LanneLio flows use for a connect message.
 */
typealias LanneLioMessage = ConnectMessage
