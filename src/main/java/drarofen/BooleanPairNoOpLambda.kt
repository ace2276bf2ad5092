/*
 * A two-Boolean callback that ignores both of its arguments and does nothing.
 */
package drarofen

internal object BooleanPairNoOpLambda : Function2<Boolean, Boolean, Unit> {
    override fun invoke(first: Boolean, second: Boolean) {}
}
