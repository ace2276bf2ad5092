/*
 * Holds the settings screen's state for the composables. The header, the item list and the footer
 * each come from the provider through collectAsMutableState. Their initial values are Header(), an
 * empty read-only list and ReportBugState.Hidden.
 */
package app.settings.compose

import androidx.lifecycle.ViewModel
import app.settings.ReportBugState
import app.settings.SettingsItem
import app.settings.SettingsScreenProvider
import app.common.collectAsMutableState
import collections.toReadOnlyList
import app.norleria.Header

internal class SettingsViewModel(
    settingsFeature: SettingsScreenProvider,
) : ViewModel() {

    /**
     * Exposes the provider itself alongside the derived states.
     */
    val feature = settingsFeature

    val header = collectAsMutableState(settingsFeature.statusState, Header())

    val settings = collectAsMutableState(
        settingsFeature.items,
        emptyList<SettingsItem>().toReadOnlyList()
    )

    val footer = collectAsMutableState(
        settingsFeature.reportBugState,
        ReportBugState.Hidden
    )

}
