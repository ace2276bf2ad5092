/*
 * Passes the chosen option key to the picker's selection handler; the setting must be a
 * PickerItem, or the cast throws.
 */
package app.prefs

import app.settings2.SettingsItem

internal class SettingTextChangeHandler constructor(val setting: SettingsItem) : (String) -> Unit {
    override fun invoke(it: String) {

        val picker = (setting as SettingsItem.PickerItem).picker;
        picker.selectionHandler(it)
    }
}
