package drarofen

class ScrollDeltaConsumer(val flag: androidx.compose.runtime.MutableState<Boolean>) : Function1<Float, Float> {
    /**
     * Sets the flag on any scroll delta and consumes none of it.
     */
    override fun invoke(delta: Float): Float {
        // The flag is set on every call, and the method always returns 0 for any delta, including
        // zero.
        flag.value = true
        return 0f
    }
}
