/*
 * Builds a locale picker settings item each time the source flow emits a locale option. The
 * emitted option is looked up in LOCALE_OPTIONS to find the label shown as selected, and every
 * label becomes a picker option. Choosing a label runs LocaleNameSelector, which writes the
 * matching option into selectedLocale.
 */
package app.debug.settings

import app.localization.LocaleRepository
import app.norleria.Picker
import app.settings2.SettingsItem
import app.sticker.KeyedFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class LocaleOverrideEntryFlow(private val source: MutableStateFlow<LocaleRepository.LocaleOption>, private val selectedLocale: MutableStateFlow<LocaleRepository.LocaleOption>) : Flow<SettingsItem.PickerItem> {
    val title = "Override Locale"

    override suspend fun collect(collector: FlowCollector<SettingsItem.PickerItem>) {
        source.collect(object : FlowCollector<LocaleRepository.LocaleOption> {
            override suspend fun emit(value: LocaleRepository.LocaleOption) {
                // Throws if the emitted option is not in LOCALE_OPTIONS; the first matching pair
                // supplies the label.
                val selectedLabel = LocaleRepository.LOCALE_OPTIONS.first { it.second == value }.first
                // Each label is passed as both arguments of its option.
                val options = LocaleRepository.LOCALE_OPTIONS.map { it.first }.map { Picker.Option(it, it) }
                val picker = Picker(
                    title,
                    options,
                    selectedLabel,
                    KeyedFunction(null, LocaleNameSelector(selectedLocale))
                )
                // The title also serves as the item's key.
                collector.emit(SettingsItem.PickerItem(title, picker))
            }
        })
    }

}
