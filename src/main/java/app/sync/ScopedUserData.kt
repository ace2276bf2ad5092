package app.sync

/**
 * A source of values each tagged with an account id, under the name the syncers give it.
 */
typealias ScopedUserData<V> = ScopedUserSource<V>
