/*
 * Models the kinds of rows a settings list can hold: a section, a button, a toggle, a picker or a
 * plain title and value pair. Each is a data class whose label is its stableId.
 */
package app.settings2

import app.common.Section
import app.labels.LabelProvider
import app.norleria.Picker
import app.settings.SettingsToggle
import ui.button.LegacyButton

sealed class SettingsItem : LabelProvider {
  data class SectionItem(val stableId: String, val section: Section<Any, String, SettingsItem>) : SettingsItem() {
    override fun label() = stableId
  }

  data class ButtonItem(val stableId: String, val button: LegacyButton) : SettingsItem() {
    override fun label() = stableId
  }

  data class ToggleItem(val stableId: String, val toggle: SettingsToggle) : SettingsItem() {
    override fun label() = stableId
  }

  data class PickerItem(val stableId: String, val picker: Picker) : SettingsItem() {
    override fun label() = stableId
  }

  /**
   * Like the other items, this one is labelled by stableId rather than by its shown title.
   */
  data class ValueItem(val stableId: String, val title: String, val value: String) : SettingsItem() {
    override fun label(): String = stableId
  }

  /** Lets the debug settings rows add their own ways of building items (app.debug.settings). */
  companion object
}
