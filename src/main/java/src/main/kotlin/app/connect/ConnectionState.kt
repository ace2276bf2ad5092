/*
 * Models a connection's lifecycle: idle, closed, connected with its connect message, or holding
 * one received message.
 */
package app.connect

sealed class ConnectionState {
    object Idle : ConnectionState()
    object Closed : ConnectionState()
    data class Connected(val message: ConnectMessage.Connect) : ConnectionState()
    data class ReceivedMessage(val message: ConnectMessage) : ConnectionState()
}
