/*
 * Negates an Int; Int.MIN_VALUE overflows and comes back unchanged.
 */
package app.functions

object NegateInt : Function1<Int, Int> {
    override fun invoke(p1: Int): Int = -p1
}
