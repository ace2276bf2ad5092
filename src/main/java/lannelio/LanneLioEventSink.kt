/*
 * Receives each message box payload with its notification's correlation id.
 */
package lannelio

import gallery.event.MessageBoxes.MessageBox.MessageBoxPayload

internal interface LanneLioEventSink {
    fun handle(payload: MessageBoxPayload, correlationId: String)
}
