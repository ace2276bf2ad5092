/*
 * Wraps a no-argument Unit lambda as a function object that forwards each call.
 */
package library

class InvokeDelegate(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
