package app.epic

import app.connect.ConnectMessage
import app.connect.ConnectionState
import app.connect.Environment2
import app.websocket.ktor.KtorWebSocketConnectionAdapter
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.header
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import network.NetworkEnvironment

/**
 * The realtime socket's events for one connection: Idle while connecting, then each message the
 * server sends (the Connect message as Connected), and Closed when the server closes the socket.
 * The socket's frames come through KtorWebSocketConnectionAdapter; their texts are decoded by
 * EpicMessageFlow.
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
            client.webSocket(socketUrl(), request = {
                header("Authorization", "Bearer $accessToken")
                header("X-Device-Id", deviceId)
            }) {
                val frames = KtorWebSocketConnectionAdapter(this).incomingFrames
                EpicMessageFlow(MessageStringFlow(frames, enableWebSocketLoggingFlow)).collect { message ->
                    collector.emit(
                        if (message is ConnectMessage.Connect) ConnectionState.Connected(message)
                        else ConnectionState.ReceivedMessage(message)
                    )
                }
            }
        }
        collector.emit(ConnectionState.Closed)
    }

    /**
     * The environment's socket, unless the backend setting (fenrotix.backend.url) points the app at
     * another machine: then the socket is that machine's /connect, over ws or wss as it serves.
     */
    private fun socketUrl(): String {
        val root = NetworkEnvironment.configuredRoot(environment.url)
        return if (root == environment.url) root else root.replaceFirst("http", "ws") + "/connect"
    }
}
