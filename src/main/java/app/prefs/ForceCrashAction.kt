/*
 * Crashes the app by throwing an IllegalStateException when invoked.
 */
package app.prefs

internal object ForceCrashAction : () -> Unit {
    override fun invoke() {
        throw IllegalStateException("This is a forced crash.")
    }
}
