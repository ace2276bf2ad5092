package app.epic

import app.common.Logger
import app.connect.ConnectMessage
import app.connect.ConnectionState
import app.connect.Environment2
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.header
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

/**
 * The realtime socket's events for one connection: Idle while connecting, then each message the
 * server sends (the Connect message as Connected), and Closed when the server closes the socket.
 * The access token and the install id go in the upgrade request's headers.
 */
class LanneLioEventsSuspend(
    private val environment: Environment2,
    private val accessToken: String,
    private val deviceId: String,
    private val enableWebSocketLoggingFlow: StateFlow<Boolean>,
) : suspend (FlowCollector<ConnectionState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ConnectionState>) {
        collector.emit(ConnectionState.Idle)
        HttpClient(OkHttp) { install(WebSockets) }.use { client ->
            client.webSocket(environment.url, request = {
                header("Authorization", "Bearer $accessToken")
                header("X-Device-Id", deviceId)
            }) {
                for (frame in incoming) {
                    if (frame !is Frame.Text) continue
                    val text = frame.readText()
                    if (enableWebSocketLoggingFlow.value) {
                        Logger.debug("LanneLio", "Received", "frame" to text)
                    }
                    val message = json.decodeFromString(ConnectMessage.serializer(), text)
                    collector.emit(
                        if (message is ConnectMessage.Connect) ConnectionState.Connected(message)
                        else ConnectionState.ReceivedMessage(message)
                    )
                }
            }
        }
        collector.emit(ConnectionState.Closed)
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
