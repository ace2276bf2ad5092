/*
 * Default click handler object; invoking it prints a fixed line.
 */
package app.library.ui

object ButtonClickAction: () -> Unit {
    override operator fun invoke() = println("BUTTON PRESSED!!!")
}
