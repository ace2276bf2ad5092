/*
 * Shared string callback that ignores its argument; SettingsScreen uses it as its default onLink.
 */
package app.settings.compose

internal object NoOpStringAction : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
