package app.slider

/**
 * Forwards a Float value to [onValueChange].
 */
internal class FloatCallbackAdapter(
    private val onValueChange: (Float) -> Unit,
) : Function1<Float, Unit> {
    /**
     * Passes the value through unchanged, with no clamping or rounding.
     */
    override fun invoke(value: Float) {
        onValueChange(value)
    }
}
