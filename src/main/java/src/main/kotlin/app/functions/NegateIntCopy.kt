/*
 * Function object returning its argument's negation, which wraps at Int.MIN_VALUE.
 */
package app.functions

object NegateIntCopy : Function1<Int, Int> {
    override fun invoke(p1: Int): Int = -p1
}
