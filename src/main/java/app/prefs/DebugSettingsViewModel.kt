package app.prefs

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import app.common.ReadOnlyList
import app.settings2.SettingsController
import app.settings2.SettingsItem
import app.common.collectAsMutableState
import collections.toReadOnlyList

class DebugSettingsViewModel(debugSettingsFeature: SettingsController) : ViewModel() {

    val feature = debugSettingsFeature
    /**
     * Starts as an empty list, so only the built-in debug items show until items first emits.
     */
    val state: State<ReadOnlyList<SettingsItem>> = collectAsMutableState(
        debugSettingsFeature.items,
        emptyList<SettingsItem>().toReadOnlyList()
    )

}
