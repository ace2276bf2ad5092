/*
 * Shared callback that does nothing; SettingsScreen uses it as its default onNavigateUp.
 */
package app.settings.compose

internal object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
