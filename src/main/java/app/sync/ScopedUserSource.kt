package app.sync

/**
 * A ClipStateSource whose values are each tagged with an account id.
 */
interface ScopedUserSource<V>: ClipStateSource<UserData<V>> {
}
