/*
 * Forwards a click to the button's click handler, if it has one; the cast throws unless the
 * setting is a ButtonItem.
 */
package app.prefs

import app.settings2.SettingsItem

internal class SettingActionHandler constructor(val setting: SettingsItem) : () -> Unit {
    override fun invoke() {

        (setting as SettingsItem.ButtonItem).button.clickHandler?.invoke()
    }
}
