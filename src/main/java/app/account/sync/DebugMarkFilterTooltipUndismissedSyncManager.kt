package app.account.sync

/**
 * Marks the filter tooltip undismissed again (debug settings), under the name they use.
 */
typealias DebugMarkFilterTooltipUndismissedSyncManager = TooltipUndismissSyncHandler
