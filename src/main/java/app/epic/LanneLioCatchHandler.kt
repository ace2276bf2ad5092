package app.epic

import app.common.Logger
import app.connect.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A failed connection is logged and ends as Closed, so the controller's retry reconnects.
 */
class LanneLioCatchHandler : suspend (FlowCollector<ConnectionState>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ConnectionState>, cause: Throwable) {
        Logger.warnWithCause("LanneLio", "Realtime connection failed", cause)
        collector.emit(ConnectionState.Closed)
    }
}
