/*
 * Function object that forwards each invoke call to the wrapped click lambda.
 */
package ui.components

class DelegateClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
