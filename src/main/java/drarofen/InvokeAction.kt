/*
 * Wraps a no-argument action; invoking the wrapper runs it.
 */
package drarofen

class InvokeAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
