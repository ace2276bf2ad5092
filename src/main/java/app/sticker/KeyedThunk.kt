/*
 * Uses the same key-only equality as KeyedFunction for a no-argument function; calls go straight
 * to the delegate.
 */
package app.sticker

class KeyedThunk<O>(
    private val key: Any?,
    private val delegate: () -> O
) : () -> O {
    override fun equals(other: Any?): Boolean {
        return other is KeyedThunk<*> && key == other.key
    }

    override fun hashCode(): Int {
        return KeyedThunk::class.hashCode() + (key?.hashCode() ?: 1)
    }

    override fun invoke(): O {
        return delegate()
    }
}
