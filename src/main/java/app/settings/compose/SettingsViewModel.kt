package app.settings.compose

import androidx.lifecycle.ViewModel
import app.settings.ReportBugState
import app.settings.SettingsItem
import app.settings.SettingsScreenProvider
import app.ui.modifier.rememberState
import crash.ui.DensityUtils
import app.norleria.Header

internal class SettingsViewModel(
    settingsFeature: SettingsScreenProvider,
) : ViewModel() {

    val feature = settingsFeature

    /**
     * Each state is paired with a starting value: a blank Header, an empty item list, and a hidden
     * report-bug footer.
     */
    val header = rememberState(settingsFeature.statusState, Header())

    val settings = rememberState(
        settingsFeature.items,
        DensityUtils.toStateList(emptyList<SettingsItem>())
    )

    val footer = rememberState(
        settingsFeature.reportBugState,
        ReportBugState.Hidden
    )

}
