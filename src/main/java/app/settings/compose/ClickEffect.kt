/*
 * Turns a button item's click into a call: it asks the item's click handler for an action and
 * forwards only a link action's URL to onClick.
 */
package app.settings.compose

import app.settings.SettingsItem
import app.settings.SettingsItem.ButtonItem.ButtonAction.DefaultAction
import app.settings.SettingsItem.ButtonItem.ButtonAction.Link as LinkAction

internal class ClickEffect(
    private val item: SettingsItem.ButtonItem,
    private val onClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A missing handler counts as DefaultAction, which does nothing.
        when (val action = item.clickHandler?.invoke() ?: DefaultAction) {
            DefaultAction -> Unit
            is LinkAction -> onClick(action.link)
        }
    }
}
