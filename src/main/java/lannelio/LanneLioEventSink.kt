package lannelio

import gallery.event.MessageBoxes.MessageBox.Payload

internal interface LanneLioEventSink {
    /**
     * Called once per message box; payload is Empty when the box has neither a message nor a
     * notice.
     */
    fun handle(payload: Payload, correlationId: String)
}
