package app.sync

/**
 * A source of a value of the signed-in account, under the name the deep link handlers give it.
 */
typealias ValueSync<V> = ScopedUserSource<V>
