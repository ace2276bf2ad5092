package compose.scrolling

import kotlinx.coroutines.CoroutineScope

/**
 * A suspend callback taking a scope and a delta that does nothing.
 */
class DraggableLambda : suspend (CoroutineScope, Float) -> Unit {
    /**
     * Ignores both the scope and the delta, and returns at once without suspending.
     */
    override suspend fun invoke(
        scope: CoroutineScope,
        delta: Float,
    ) {
    }
}
