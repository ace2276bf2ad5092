package app.sync

/**
 * Simple implementation of [ScopedUserSource].
 */
class ScopedUserDataImpl<out V>(
    private val source: ScopedProvider<UserData<V>>
) : ScopedUserSource<V>,
    ClipStateSource<UserData<V>> by source {


    /**
     * Calls the given [transform] lambda on the values supplied by this object.
     */
    fun <R> map(transform: (V) -> R): ScopedUserDataImpl<R> {
        val mapDataFunction = MapDataFunction(transform)
        // The new instance maps the same source, so each value keeps its account id.
        return ScopedUserDataImpl(source.map(mapDataFunction))
    }

    /**
     * MapDataFunction to transform a UserData<V> to UserData<R> by applying the provided function.
     */
    private class MapDataFunction<V, R>(private val transform: (V) -> R): (UserData<V>) -> UserData<R> {
        override fun invoke(p1: UserData<V>): UserData<R> {
            // transform sees only the data; accountId is copied over as is.
            return UserData(p1.accountId, transform(p1.data))
        }

    }

}
