/*
 * Runs the live connection pipeline. While the enable flag is on and a bearer token and install id
 * are available, it opens a socket connection flow, mirrors each connection state into
 * connectionStateFlow, and forwards every decoded message box to the event sink. The nested
 * flatMapLatest calls mean a new enable flag, token or install id cancels the current connection
 * flow and starts one with the latest values. ControlMessageFlow, ControlMessagePayloadFlow and
 * JsonPayloadFlow then narrow the states to decoded notifications. start must be called for
 * anything to happen, and it suspends for as long as collection runs.
 */
package lannelio

import app.auth.BearerToken
import app.clientconfig.LanneLioEnabled
import app.connect.ConnectionState
import app.connect.Environment2 as Environment
import app.installid.InstallId
import app.network.BackoffPolicy
import app.network.EnvironmentConfig
import app.network.ExponentialBackoff
import app.network.RetryLimit
import app.network.retryWith
import app.norleria.SocketFlowFactory
import gallery.event.MessageBoxes.MessageBox.MessageBoxPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

internal class LanneLioController(
    private val config: EnvironmentConfig,
    private val installIdFlow: Flow<InstallId>,
    private val bearerTokensFlow: Flow<BearerToken?>,
    private val enableWebSocketLoggingFlow: StateFlow<Boolean>,
    private val enableLanneLioFlow: Flow<LanneLioEnabled>,
    private val eventSink: LanneLioEventSink,
) {
    /**
     * Passed to retryWith at the end of start; built with RetryLimit.UnlimitedRetry and a
     * maxBackOffIntervalInSec of 14.
     */
    private val strategy: BackoffPolicy = ExponentialBackoff(
        retryLimit = RetryLimit.UnlimitedRetry,
        maxBackOffIntervalInSec = 14
    )

    /**
     * Held as a function value bound to SocketFlowFactory::create; its arguments are the
     * environment, the token string, the install id string and the logging flag flow, in that
     * order.
     */
    private val connectionFactory: (Environment, String, String, StateFlow<Boolean>) -> Flow<ConnectionState> = SocketFlowFactory::create

    /**
     * Private mutable backing for connectionStateFlow; it reads DISCONNECTED until start runs and
     * is written only from the onEach inside start.
     */
    private val _connectionState = MutableStateFlow(ConnectionStatus.DISCONNECTED)

    val connectionStateFlow: StateFlow<ConnectionStatus> = _connectionState.asStateFlow()

    enum class ConnectionStatus {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    suspend fun start() {
        // A single null is emitted while disabled or signed out, which resets the status to DISCONNECTED
        val lanneLioMessageFlow = enableLanneLioFlow
            .flatMapLatest { enabled ->
                if (enabled.isEnabled) {
                    // Tokens are unwrapped to strings first, so a signed-out state reaches the
                    // null branch below.
                    BearerTokenFlow(bearerTokensFlow)
                        .flatMapLatest { token ->
                            if (token != null) {
                                installIdFlow
                                    .flatMapLatest { installId ->
                                        connectionFactory(
                                            config.environment, token, installId.installId,
                                            enableWebSocketLoggingFlow
                                        )
                                    }
                            } else {
                                flowOf(null)
                            }
                        }

                } else {
                    flowOf(null)
                }
            }

        // The status update sits upstream of the filters, so every connection state, including the
        // null from the disabled or signed-out branch, updates connectionStateFlow even though
        // only received messages continue.
        JsonPayloadFlow(
                upstream = ControlMessagePayloadFlow(
                    upstream = ControlMessageFlow(
                        upstream = lanneLioMessageFlow
                            .onEach { connectionState ->
                                when (connectionState) {
                                    is ConnectionState.Idle -> {
                                        _connectionState.emit(value = ConnectionStatus.CONNECTING)
                                    }
                                    is ConnectionState.Connected -> {
                                        _connectionState.emit(value = ConnectionStatus.CONNECTED)
                                    }
                                    is ConnectionState.Closed, null -> {
                                        _connectionState.emit(value = ConnectionStatus.DISCONNECTED)
                                    }
                                    is ConnectionState.ReceivedMessage -> {
                                        // A received message arrives over an open socket, so it
                                        // also reports CONNECTED.
                                        _connectionState.emit(value = ConnectionStatus.CONNECTED)
                                    }
                                }
                            }
                    )
                )
            )
                .onEach { pair ->
                    pair.first.messageBoxes
                        .forEach { messageBox ->
                            val payload = messageBox.galleryEvent?.let { MessageBoxPayload.GalleryEventPayload(it) }
                                ?: messageBox.fenrotixInstallationStatus?.let { MessageBoxPayload.FenrotixInstallationStatusPayload(it) }
                                ?: MessageBoxPayload.EmptyPayload
                            // Every box in the same batch shares the single correlation id of its
                            // notification.
                            val correlationId = pair.second

                            // A message takes precedence over a notice when a box has both; a box
                            // with neither is still sent as EmptyPayload.
                            eventSink.handle(payload, correlationId)
                        }
                }.retryWith(strategy = strategy).collect()
    }
}
