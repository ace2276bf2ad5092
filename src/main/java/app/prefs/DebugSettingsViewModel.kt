package app.prefs

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.common.ReadOnlyList
import app.settings2.SettingsController
import app.settings2.SettingsItem
import viewmodels.collectIntoState

class DebugSettingsViewModel(debugSettingsFeature: SettingsController) : ViewModel() {

    val feature = debugSettingsFeature
    /**
     * Starts as an empty list, so only the built-in debug items show until getItems() first emits.
     */
    val state: State<ReadOnlyList<SettingsItem>> = collectIntoState(
        debugSettingsFeature.getItems(),
        mutableStateOf(emptyList())
    )

}
