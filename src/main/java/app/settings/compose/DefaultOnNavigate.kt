/*
 * A no-op function object passed as onNavigate to SettingsTopBar in LicensesContent.
 */
package app.settings.compose

internal object DefaultOnNavigate : () -> Unit {
    override fun invoke() {

    }
}
