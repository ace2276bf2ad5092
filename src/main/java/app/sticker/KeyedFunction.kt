/*
 * Wraps a one-argument function whose equality and hash come only from its key, so same-key
 * wrappers compare equal whatever their delegates.
 */
package app.sticker

class KeyedFunction<T, O>(
    private val key: Any?,
    private val delegate: Function1<T, O>
) : Function1<T, O> {
    override fun equals(other: Any?): Boolean {
        return other is KeyedFunction<*, *> && key == other.key
    }

    override fun hashCode(): Int {
        return KeyedFunction::class.hashCode() + (key?.hashCode() ?: 1)
    }

    override fun invoke(value: T): O {
        return delegate(value)
    }
}
