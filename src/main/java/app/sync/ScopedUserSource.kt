/*
 * Marker interface: a ClipStateSource of UserData<V> with no extra members.
 */
package app.sync

interface ScopedUserSource<out V>: ClipStateSource<UserData<V>> {
}
