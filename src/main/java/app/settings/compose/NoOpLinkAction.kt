/*
 * Shared string callback that ignores its argument; SettingsScreen uses it as its default onUrl.
 */
package app.settings.compose

internal object NoOpLinkAction : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
