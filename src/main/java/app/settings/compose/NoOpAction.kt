/*
 * Shared callback that does nothing; SettingsScreen uses it as its default onBack.
 */
package app.settings.compose

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
