package app.sync

/**
 * The sync managers whose scope is a store of user values: a [ScopedSyncManager] over [UserData]
 * of [S].
 */
typealias ClipStateSourceBase<T, S> = ScopedSyncManager<T, UserData<S>>
