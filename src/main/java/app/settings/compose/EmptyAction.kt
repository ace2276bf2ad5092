/*
 * Shared callback that does nothing; SettingsRow uses it as its default click.
 */
package app.settings.compose

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
