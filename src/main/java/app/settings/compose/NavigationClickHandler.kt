/*
 * Handles a tap on a settings row according to the item's kind. Toggles run their toggle handler.
 * Button items and section headers do nothing here.
 */
package app.settings.compose

import app.settings.SettingsItem
import app.norleria.FenrotixAction as NavigationType

internal class NavigationClickHandler(
    private val item: SettingsItem,
    private val onBack: () -> Unit,
    private val onLink: (String) -> Unit,
    private val onUrl: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (item) {
            is SettingsItem.NavigationLink -> {
                // onClicked always runs before routing, so it fires even when the navigation type
                // then does nothing.
                item.onClicked()
                // Refresh calls onBack, and OpenLink passes linkUrl to onLink. Done passes the
                // item's title, not a URL, to onUrl. Dismiss and Back do nothing.
                when (val type = item.navigationType) {
                    is NavigationType.Refresh -> onBack()
                    is NavigationType.Dismiss,
                    is NavigationType.Back -> Unit
                    is NavigationType.OpenLink -> onLink(type.linkUrl)
                    is NavigationType.Done -> onUrl(item.title)
                }
            }
            is SettingsItem.ToggleItem -> item.toggle.toggleHandler()
            is SettingsItem.ButtonItem,
            is SettingsItem.SectionHeader -> Unit
        }
    }
}
