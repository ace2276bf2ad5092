/*
 * An Int function that returns its argument unchanged.
 */
package drarofen

internal object ToIntLambda : Function1<Int, Int> {
    override fun invoke(value: Int): Int {
        return value
    }
}
