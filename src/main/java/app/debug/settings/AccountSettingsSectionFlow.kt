package app.debug.settings

import app.common.Section
import app.settings2.SettingsItem
import app.settings2.SettingsItem.SectionItem
import app.sticker.TooltipStatus
import crash.ui.ThunkFactory
import debugsettings.DebugSettingsFeatureImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [TooltipStatus] from [upstream] to the account settings
 * [SettingsItem.SectionItem] on collection and emits it
 *
 * @property upstream Flow of [TooltipStatus] values
 * @property accountRepository provides the signal used by the filter tooltip button
 */
class AccountSettingsSectionFlow(
    private val upstream: Flow<TooltipStatus>,
    private val accountRepository: DebugSettingsFeatureImpl
) : Flow<SectionItem> {
    override suspend fun collect(collector: FlowCollector<SectionItem>) {
        // Each collect starts a new upstream collection, and one SectionItem is emitted for every
        // TooltipStatus received.
        upstream.collect(AccountSettingsSectionCollector(collector, accountRepository))
    }

    /**
     * Maps each [TooltipStatus] to a [SectionItem] to be rendered on the debug settings page,
     * holding the tooltip status and a button to mark the filter tooltip undismissed.
     *
     * @property collector downstream collector used to emit mapped [SectionItem] objects
     * @property accountRepository provides the signal used by the filter tooltip button
     */
    private class AccountSettingsSectionCollector(
        private val collector: FlowCollector<SectionItem>,
        private val accountRepository: DebugSettingsFeatureImpl
    ) : FlowCollector<app.sticker.TooltipStatus> {
        override suspend fun emit(value: app.sticker.TooltipStatus) {
            // A fresh list, button and handler are built for each status; only the value row
            // depends on it. Pressing the button only emits Unit on the sync manager, so the shown
            // status changes only when upstream emits again.
            val items = listOf(
                SettingsItem.ValueItem(
                    stableId = "accountSettings_tooltipStatus",
                    title = "Has Filter Button Tooltip Dismissed: ",
                    value = value.hasDismissed.toString()
                ),
                SettingsItem.ButtonItem(
                    id = "accountSettings_filterTooltipButton",
                    button = ui.button.LegacyButton(
                        buttonText = "Mark Filter Tooltip Undismissed",
                        buttonAccessibilityText = "",
                        clickHandler = ThunkFactory.create(
                            trackingSelector = "accountSettings_filterTooltipButton",
                            callback = SignalFlowAction(accountRepository.debugMarkFilterTooltipUndismissedSyncManager)
                        )
                    )
                )
            )

            // The section id "accountSettings" is the same on every emission; sections differ only
            // in hasDismissed.
            val section = SettingsItem.SectionItem(
                "accountSettings", Section(
                    "Account Settings",
                    items
                )
            )
            collector.emit(section)
        }
    }
}
