/*
 * Wraps a lambda as a function object that runs it on invoke.
 */
package ui.components

class ActionRunner(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
