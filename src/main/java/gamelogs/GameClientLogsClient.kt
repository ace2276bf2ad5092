package gamelogs

import fenrotix.SessionClient
import io.ktor.client.statement.HttpResponse

/**
 * Sends game client log collection requests to the fenrotix service.
 */
class GameClientLogsClient internal constructor(
    private val sessionClient: SessionClient,
) {
    suspend fun collectGameClientLogs(request: GameClientLogsRequest): HttpResponse {
        return sessionClient.getSession(request.correlationId)
    }
}
