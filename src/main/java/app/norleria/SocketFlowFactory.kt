/*
 * Builds a cold flow of connection states whose body is a LanneLioEventsSuspend set up with the
 * environment, token, device id and logging switch. Nothing runs until the flow is collected, and
 * each collection runs it again.
 */
package app.norleria

import app.connect.ConnectionState
import app.connect.Environment2
import app.epic.LanneLioCompletionLogger
import app.epic.LanneLioCatchHandler
import app.epic.LanneLioEventsSuspend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

object SocketFlowFactory {
    fun create(
        environment: Environment2,
        accessToken: String,
        deviceId: String,
        enableWebSocketLoggingFlow: StateFlow<Boolean>
    ): Flow<ConnectionState> {
        val source = flow(
            LanneLioEventsSuspend(
                environment,
                accessToken,
                deviceId,
                enableWebSocketLoggingFlow
            )
        )
        val plugin = LanneLioCatchHandler()
        val flow = source.catch(plugin)
        val plugin2 = LanneLioCompletionLogger(environment, deviceId, accessToken)
        // onCompletion sits after catch, so an error the catch handler absorbs reaches the
        // completion logger as a normal finish unless that handler rethrows.
        val socket = flow.onCompletion(plugin2)
        return socket
    }
}
