package app.epic

import app.common.Logger
import app.connect.ConnectionState
import app.connect.Environment2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs the end of a connection, with the environment and install id it was made for.
 */
class LanneLioCompletionLogger(
    private val environment: Environment2,
    private val deviceId: String,
    @Suppress("UNUSED_PARAMETER") accessToken: String,
) : suspend (FlowCollector<ConnectionState>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ConnectionState>, cause: Throwable?) {
        Logger.info("LanneLio", "Realtime connection ended", "environment" to environment.id, "deviceId" to deviceId, "cause" to cause?.message)
    }
}
