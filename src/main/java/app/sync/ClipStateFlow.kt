package app.sync

/**
 * A source of values each tagged with an account id, under the name its users give it.
 */
typealias ClipStateFlow<V> = ScopedUserSource<V>
