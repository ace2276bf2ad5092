package app.clip.sync

/**
 * The bulk deletion the debug settings start, under the name they use.
 */
internal typealias BackendTestBulkDeletionSyncManager = TalviTixErrorHandler
