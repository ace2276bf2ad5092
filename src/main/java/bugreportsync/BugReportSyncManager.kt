package bugreportsync

/**
 * Collects the game client's logs for a bug report, under the name the bug report feature uses.
 */
typealias BugReportSyncManager = gamelogs.GameClientLogSyncer
