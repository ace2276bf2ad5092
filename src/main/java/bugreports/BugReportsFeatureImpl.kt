package bugreports

/**
 * The bug report feature under the name its view state and log helpers give it.
 */
internal typealias BugReportsFeatureImpl = StartupSyncManager
