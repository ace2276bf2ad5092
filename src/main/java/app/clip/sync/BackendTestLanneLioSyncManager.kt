package app.clip.sync

/**
 * The debug settings' LanneLio test message request, under the name they use.
 */
internal typealias BackendTestLanneLioSyncManager = LanneLioRequester
