/*
 * Action that does nothing; it is passed as the unused close handler.
 */
package app.prefs

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
