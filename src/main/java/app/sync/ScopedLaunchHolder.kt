package app.sync

/**
 * The name the sync managers extend: a [ScopedSyncManager] that launches each request in the
 * active scope.
 */
typealias ScopedLaunchHolder<T, S> = ScopedSyncManager<T, S>
