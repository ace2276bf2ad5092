package gamelogs

/**
 * Asks for the game client's logs to be collected under the bug report's correlation id.
 */
data class GameClientLogsRequest(
    val correlationId: String
)
