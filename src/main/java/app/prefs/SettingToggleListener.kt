/*
 * Calls the toggle handler on each change without passing the new value; the setting must be a
 * ToggleItem.
 */
package app.prefs

import app.settings2.SettingsItem

internal class SettingToggleListener constructor(val setting: SettingsItem) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        (setting as SettingsItem.ToggleItem).toggle.toggleHandler()
    }
}
