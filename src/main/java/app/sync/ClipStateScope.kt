package app.sync

/**
 * A value tagged with the account it belongs to, under the name the scoped blocks give it.
 */
typealias ClipStateScope<V> = UserData<V>
