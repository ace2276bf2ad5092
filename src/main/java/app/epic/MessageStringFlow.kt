package app.epic

import app.common.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.hildan.krossbow.websocket.WebSocketFrame

/**
 * The text of each text frame the realtime socket receives, in order; the socket's other frames
 * carry no message. Each text is logged while web socket logging is on.
 */
class MessageStringFlow(
    private val frames: Flow<WebSocketFrame>,
    private val enableWebSocketLoggingFlow: StateFlow<Boolean>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        frames.collect { frame ->
            if (frame is WebSocketFrame.Text) {
                if (enableWebSocketLoggingFlow.value) {
                    Logger.debug("LanneLio", "Received", "frame" to frame.text)
                }
                collector.emit(frame.text)
            }
        }
    }
}
