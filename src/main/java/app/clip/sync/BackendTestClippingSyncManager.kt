package app.clip.sync

/**
 * The debug settings' test clip request (valid or invalid clip), under the name they use.
 */
internal typealias BackendTestClippingSyncManager = BackendTestClippingSyncManagerImpl
