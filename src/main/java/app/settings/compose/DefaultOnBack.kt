/*
 * Provides a no-op function object, the default back handler for LicensesContent.
 */
package app.settings.compose

internal object DefaultOnBack : () -> Unit {
    override fun invoke() {

    }
}
