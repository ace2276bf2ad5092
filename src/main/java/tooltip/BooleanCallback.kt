/*
 * Wraps a nullable Boolean listener so callers can invoke it unconditionally.
 */
package tooltip

class BooleanCallback(
    private val onVisibilityChange: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onVisibilityChange?.invoke(value)
    }
}
