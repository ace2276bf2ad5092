/*
 * Shows a picker for the clip fetch page size that mirrors the latest upstream value, and writes
 * the user's choice into settingsState through PickerSelectionLambda. Each upstream value produces
 * one PickerItem.
 */
package app.debug.settings

import app.norleria.Picker
import app.settings2.SettingsItem
import app.sticker.KeyedFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class PageSizePickerFlow(
    private val upstream: Flow<Int?>,
    private val settingsState: MutableStateFlow<Int?>
) : Flow<SettingsItem.PickerItem> {
    /**
     * Serves as both the picker title and the item's stableId, so every emission carries the same
     * id.
     */
    private val pageSizeTitle = "Fetch Clips Page Size"

    override suspend fun collect(collector: FlowCollector<SettingsItem.PickerItem>) =
        upstream.collect(
            collector = PageSizePickerCollector(
                collector = collector,
                pageSizeTitle = pageSizeTitle,
                settingsState = settingsState
            )
        )

    private class PageSizePickerCollector(
        private val collector: FlowCollector<SettingsItem.PickerItem>,
        private val pageSizeTitle: String,
        private val settingsState: MutableStateFlow<Int?>
    ) : FlowCollector<Int?> {
        override suspend fun emit(value: Int?) {
            // Falls back to a page size of 100 when no override is set
            val pageSize = value ?: 100
            // Each option uses the number's string as both id and label. A value outside 2, 5, 10
            // and 100, such as 50, gives selectedId "50", which matches no option.
            val currentPageSizePicker = Picker(
                title = pageSizeTitle,
                pickerOptions = listOf(2, 5, 10, 100).map { number ->
                    Picker.Option(number.toString(), number.toString())
                },
                selectedId = pageSize.toString(),
                onSelectionCallback = KeyedFunction(null, PickerSelectionLambda(settingsState))
            )

            collector.emit(
                value = SettingsItem.PickerItem(
                    stableId = pageSizeTitle,
                    picker = currentPageSizePicker
                )
            )
        }
    }
}
