package bugreportsync

/**
 * A bug report's log collection request: the bug report id is its correlation id.
 */
typealias BugReportSyncRequest = gamelogs.GameClientLogsRequest
