/*
 * Shared string callback that ignores its argument; SettingsRow uses it as its default onLink.
 */
package app.settings.compose

internal object EmptyStringAction : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
