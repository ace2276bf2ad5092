/*
 * A Rect callback that discards every rectangle it receives.
 */
package drarofen

internal object IgnoreValueLambda : Function1<androidx.compose.ui.geometry.Rect, Unit> {
    override fun invoke(value: androidx.compose.ui.geometry.Rect) {}
}
