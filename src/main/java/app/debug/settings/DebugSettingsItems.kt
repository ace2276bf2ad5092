package app.debug.settings

import app.norleria.Picker
import app.settings2.SettingsItem
import app.sticker.KeyedThunk
import ui.button.LegacyButton

/*
 * The debug settings rows build the settings list model (app.settings2.SettingsItem,
 * app.settings.SettingsToggle, app.common.Section, ui.button.LegacyButton, app.norleria.Picker)
 * with argument names of their own. These take those names and hand on to the model.
 */

typealias DebugSection = app.common.Section<Any, String, SettingsItem>

/** A toggle row; [id] is the stable id. */
fun ToggleItem(id: String, value: app.settings.SettingsToggle) =
    SettingsItem.ToggleItem(stableId = id, toggle = value)

/** A toggle whose [action] runs when it is switched; [isChecked] is its current state. */
fun SettingsToggle(isChecked: Boolean, title: String, subtitle: String?, action: () -> Unit) =
    app.settings.SettingsToggle(title = title, subtitle = subtitle, isEnabled = isChecked, toggleHandler = action)

/** A value row: [id] is the stable id and [key] the label shown beside the value. */
fun ValueItem(id: String, key: String, value: String) =
    SettingsItem.ValueItem(stableId = id, title = key, value = value)

/** A value row keyed by [key] and shown with [label]. */
fun SettingsItem.Companion.ValueItem(key: String, label: String, value: String) =
    SettingsItem.ValueItem(stableId = key, title = label, value = value)

/** A button row; [id] is the stable id. */
fun SettingsItem.Companion.ButtonItem(id: String, button: LegacyButton) =
    SettingsItem.ButtonItem(stableId = id, button = button)

/** A button row keyed by [key]. */
fun ButtonItem(key: String, button: LegacyButton) =
    SettingsItem.ButtonItem(stableId = key, button = button)

/** A section row keyed by [key]. */
fun SettingsItem.Companion.SectionItem(key: String, content: DebugSection) =
    SettingsItem.SectionItem(stableId = key, section = content)

/** A section headed by [title] holding [items] in their order. */
fun Section(title: String, items: List<SettingsItem>): DebugSection =
    app.common.Section(header = title, _entries = items)

/**
 * A picker over [pickerOptions] with [selectedId] selected; a picked option's id goes to
 * [onSelectionCallback].
 */
fun Picker(
    title: String,
    pickerOptions: List<Picker.Option>,
    selectedId: String,
    onSelectionCallback: (String) -> Unit,
) = Picker(title = title, _options = pickerOptions, selection = selectedId) { stableId ->
    stableId?.let(onSelectionCallback)
}

/** A button labelled [btn_label]; no [btn_callback] leaves it without a click handler. */
fun LegacyButton(btn_label: String?, btn_message: String?, btn_callback: (() -> Unit)?) =
    LegacyButton(buttonText = btn_label, buttonAccessibilityText = btn_message, clickHandler = btn_callback)

/** A button titled [title], with [thumbnail] as its accessibility text. */
@JvmName("titledButton")
fun LegacyButton(title: String, thumbnail: String, action: (() -> Unit)?) =
    LegacyButton(buttonText = title, buttonAccessibilityText = thumbnail, clickHandler = action)

/** A button labelled [label] that runs [onClick]. */
@JvmName("labelledButton")
fun LegacyButton(label: String, message: String?, onClick: KeyedThunk<Unit>?) =
    LegacyButton(buttonText = label, buttonAccessibilityText = message, clickHandler = onClick)

/** A button showing [text], with [icon] as its accessibility text, that runs [action]. */
@JvmName("iconButton")
fun LegacyButton(text: String?, icon: String, action: KeyedThunk<Unit>) =
    LegacyButton(buttonText = text, buttonAccessibilityText = icon, clickHandler = action)

/** A button showing [text] that runs [action]. */
fun LegacyButton(text: String, action: () -> Unit) =
    LegacyButton(buttonText = text, clickHandler = action)

/** A click handler keyed by [trackingSelector] that runs [callback]. */
fun KeyedThunk(trackingSelector: Any?, callback: () -> Unit) = KeyedThunk(key = trackingSelector, delegate = callback)
