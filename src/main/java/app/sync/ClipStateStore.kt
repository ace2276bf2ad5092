package app.sync

/**
 * The scoped store of a user's values under the name the sync managers use: a
 * [ScopedUserDataImpl] that maps its values.
 */
typealias ClipStateStore<V> = ScopedUserDataImpl<V>
