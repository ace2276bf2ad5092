/*
 * Dismiss action that does nothing; it is the default for onDismiss.
 */
package app.prefs

internal object DefaultDismissAction : () -> Unit {
    override fun invoke() {
        //no-op
    }
}
