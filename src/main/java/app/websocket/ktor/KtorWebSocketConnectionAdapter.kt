/*
 * Adapts a Ktor client WebSocket session to Krossbow's WebSocketConnection interface. Incoming
 * Ktor frames are mapped one by one to Krossbow frame types. When the incoming channel ends
 * normally, the session's close reason is awaited and emitted once as a final Close frame.
 * Upstream failures surface as WebSocketException. Sending writes single frames to the session's
 * outgoing channel, and closing delegates to the session's close.
 */
package app.websocket.ktor

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.http.HttpHeaders
import io.ktor.websocket.CloseReason
import io.ktor.websocket.DefaultWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readBytes
import io.ktor.websocket.readReason
import io.ktor.websocket.readText
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.io.bytestring.ByteString
import org.hildan.krossbow.websocket.WebSocketConnection
import org.hildan.krossbow.websocket.WebSocketException
import org.hildan.krossbow.websocket.WebSocketFrame

/**
 * Adapter for Ktor's [DefaultWebSocketSession]
 */
class KtorWebSocketConnectionAdapter(private val wsSession: DefaultClientWebSocketSession) : WebSocketConnection {

    override val url: String
        get() = wsSession.call.request.url.toString()

    // The subprotocol the server chose in its upgrade response, if any.
    override val protocol: String?
        get() = wsSession.call.response.headers[HttpHeaders.SecWebSocketProtocol]

    /**
     * This is false once the outgoing channel is closed for send, and a closed channel does not
     * reopen.
     */
    @OptIn(DelicateCoroutinesApi::class)
    override val canSend: Boolean
        get() = !wsSession.outgoing.isClosedForSend

    // Ensures the close frame built from the session's close reason is emitted at most once
    private val closeReceived = atomic(false)

    /**
     * receiveAsFlow makes every collection take frames from the same channel. The catch step wraps
     * only upstream failures, such as the unknown-frame error, and not exceptions thrown by the
     * collector.
     */
    override val incomingFrames: Flow<WebSocketFrame> =
        wsSession.incoming.receiveAsFlow()
            .map { frame ->
                when (frame) {
                    is Frame.Text -> WebSocketFrame.Text(frame.readText())
                    is Frame.Binary -> WebSocketFrame.Binary(ByteString(frame.readBytes()))
                    is Frame.Ping -> WebSocketFrame.Ping(ByteString(frame.readBytes()))
                    is Frame.Pong -> WebSocketFrame.Pong(ByteString(frame.readBytes()))
                    is Frame.Close -> {
                        val reason = frame.readReason()
                        // 1005: no status code present
                        WebSocketFrame.Close(reason?.code?.toInt() ?: 1005, reason?.message)
                    }
                    else -> error("Unknown frame type ${frame::class.simpleName}")
                }
            }
            .onCompletion { error ->
                if (error == null && !closeReceived.getAndSet(true)) {
                    // getAndSet lets only the first normal completion await and emit the close
                    // reason. Failed completions skip this step and reach catch.
                    val closeFrame = receiveCloseReason()
                    if (closeFrame != null) {
                        emit(closeFrame)
                    }
                }
            }
            .catch { error ->
                throw WebSocketException("error in Ktor's websocket: ${error.message}", error)
            }

    override suspend fun sendText(text: String) {
        wsSession.outgoing.send(Frame.Text(text))
    }

    override suspend fun sendBinary(bytes: ByteString) {
        // The true flag marks the binary frame as final, so each call sends one unfragmented
        // message.
        wsSession.outgoing.send(Frame.Binary(true, bytes.toByteArray()))
    }

    override suspend fun close(code: Int, reason: String?) {
        // A null reason is sent as an empty string.
        wsSession.close(CloseReason(code.toShort(), reason ?: ""))
    }

    private suspend fun receiveCloseReason(): WebSocketFrame.Close? {
        // This suspends until the session's close reason completes, and a null result yields no
        // frame.
        val reason = wsSession.closeReason.await()
        return if (reason != null) WebSocketFrame.Close(reason.code.toInt(), reason.message) else null
    }
}
