/*
 * Provides a no-op function object, the default close handler for LicensesContent.
 */
package app.settings.compose

internal object DefaultOnClose : () -> Unit {
    override fun invoke() {

    }
}
