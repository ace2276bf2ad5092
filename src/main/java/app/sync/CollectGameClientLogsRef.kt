/*
 * Adapts GameClientLogsClient to a suspend function. Each request goes to collectGameClientLogs,
 * and its result is returned unchanged.
 */
package app.sync

import gamelogs.GameClientLogsClient
import gamelogs.GameClientLogsRequest

class CollectGameClientLogsRef(
    private val receiver: GameClientLogsClient
) : suspend (GameClientLogsRequest) -> Any? {
    override suspend fun invoke(request: GameClientLogsRequest): Any? {
        return receiver.collectGameClientLogs(request)
    }
}
