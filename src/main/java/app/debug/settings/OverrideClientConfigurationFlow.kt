/*
 * Turns each client configuration received from upstream into one settings section of override
 * controls, and writes any override the user picks into settingsState. collect wraps the
 * downstream collector in OverrideClientConfigurationCollector and hands it to upstream, so each
 * upstream value leads to one emit call. That call builds a reset button, boolean toggles, numeric
 * readouts with fixed-value setters and two URL readouts, then emits them as a single SectionItem.
 * Every action writes to settingsState: the reset writes null, and each other action writes a copy
 * of the configuration it was built from with one field changed. Nothing is written until an
 * action runs.
 */
package app.debug.settings

import app.clientconfig2.ClientConfigurationResponse
import app.common.Section
import app.settings2.SettingsItem
import app.settings2.SettingsItem.ButtonItem
import app.settings2.SettingsItem.ToggleItem
import app.settings2.SettingsItem.ValueItem
import app.sticker.KeyedThunk
import app.settings.SettingsToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import ui.button.LegacyButton

/**
 * upstream supplies the configuration to display. settingsState is only written here, never read,
 * so what is shown always comes from upstream.
 */
internal class OverrideClientConfigurationFlow(
    private val upstream: Flow<ClientConfigurationResponse>,
    private val settingsState: MutableStateFlow<ClientConfigurationResponse?>,
) : Flow<SettingsItem.SectionItem> {
    /**
     * Each collect call starts a fresh collection of upstream with a new wrapper, so separate
     * collectors share no emission state. The call suspends until upstream completes, and any
     * exception from upstream or downstream propagates out of it.
     */
    override suspend fun collect(
        collector: FlowCollector<SettingsItem.SectionItem>,
    ) = upstream.collect(OverrideClientConfigurationCollector(collector, settingsState))

    /**
     * Keeps only the two references; every displayed value comes from the argument of the current
     * emit call.
     */
    private class OverrideClientConfigurationCollector(
        private val collector: FlowCollector<SettingsItem.SectionItem>,
        private val settingsState: MutableStateFlow<ClientConfigurationResponse?>,
    ) : FlowCollector<ClientConfigurationResponse> {
        // Rebuilds the whole section for each value, so checked states, titles and keys reflect
        // the configuration just emitted.
        override suspend fun emit(value: ClientConfigurationResponse) {
            // Every action closure below captures this snapshot. A tap therefore changes a field
            // relative to the configuration on screen, not relative to settingsState's current
            // value. If two taps happen before upstream emits again, both copies start from the
            // same snapshot, and the second write replaces the first, including its change.
            val settings = value

            // Writing null clears the override entirely, while every other action writes a full
            // non-null configuration.
            val resetButton = ButtonItem(
                stableId = "overrideClientConfiguration_reset",
                button = LegacyButton(
                    "Reset To Original Client Configuration",
                    clickHandler = KeyedThunk(key = "overrideClientConfiguration_reset") {
                        settingsState.value = null
                    },
                ),
            )

            // Each boolean toggle follows one pattern: checked mirrors the field, and the action
            // stores a copy with that field negated. For example, with enableClientApp true the
            // key is "EnableClientApp_true" and a tap stores a copy where it is false.
            val clientAppItem = ToggleItem(
                id = "overrideClientConfiguration_EnableClientApp",
                value = SettingsToggle(
                    isChecked = settings.enableClientApp,
                    title = "EnableClientApp",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableClientApp_${settings.enableClientApp}") {
                        settingsState.value = settings.copy(enableClientApp = !settings.enableClientApp)
                    },
                ),
            )

            // Same flip-and-copy pattern for enableForceUpgrade; the key ends in the current
            // value, such as "EnableForceUpgrade_false".
            val forceUpgradeItem = ToggleItem(
                id = "overrideClientConfiguration_EnableForceUpgrade",
                value = SettingsToggle(
                    isChecked = settings.enableForceUpgrade,
                    title = "EnableForceUpgrade",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableForceUpgrade_${settings.enableForceUpgrade}") {
                        settingsState.value = settings.copy(enableForceUpgrade = !settings.enableForceUpgrade)
                    },
                ),
            )

            val eulaRequiredItem = ToggleItem(
                id = "overrideClientConfiguration_EnableEulaRequired",
                value = SettingsToggle(
                    isChecked = settings.enableEulaRequired,
                    title = "EnableEulaRequired",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableEulaRequired_${settings.enableEulaRequired}") {
                        settingsState.value = settings.copy(enableEulaRequired = !settings.enableEulaRequired)
                    },
                ),
            )

            val stickersItem = ToggleItem(
                id = "overrideClientConfiguration_EnableStickers",
                value = SettingsToggle(
                    isChecked = settings.enableStickers,
                    title = "EnableStickers",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableStickers_${settings.enableStickers}") {
                        settingsState.value = settings.copy(enableStickers = !settings.enableStickers)
                    },
                ),
            )

            // Same flip pattern; the names are used exactly as the configuration defines them.
            val priveLinItem = ToggleItem(
                id = "overrideClientConfiguration_EnablePriveLin",
                value = SettingsToggle(
                    isChecked = settings.enablePriveLin,
                    title = "EnablePriveLin",
                    subtitle = null,
                    action = KeyedThunk(key = "EnablePriveLin_${settings.enablePriveLin}") {
                        settingsState.value = settings.copy(enablePriveLin = !settings.enablePriveLin)
                    },
                ),
            )

            val lanneLioItem = ToggleItem(
                id = "overrideClientConfiguration_EnableLanneLio",
                value = SettingsToggle(
                    isChecked = settings.enableLanneLio,
                    title = "EnableLanneLio",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableLanneLio_${settings.enableLanneLio}") {
                        settingsState.value = settings.copy(enableLanneLio = !settings.enableLanneLio)
                    },
                ),
            )
            val playerSupportItem = ToggleItem(
                id = "overrideClientConfiguration_EnablePlayerSupport",
                value = SettingsToggle(
                    isChecked = settings.enablePlayerSupport,
                    title = "EnablePlayerSupport",
                    subtitle = null,
                    action = KeyedThunk(key = "EnablePlayerSupport_${settings.enablePlayerSupport}") {
                        settingsState.value = settings.copy(enablePlayerSupport = !settings.enablePlayerSupport)
                    },
                ),
            )

            // This toggle and the next hand the write to separate lambda classes instead of inline
            // closures. The effect is the same flip-and-copy write of this emission's snapshot.
            // These keys have no underscore before the value, for example
            // "EnableBulkDeleteApitrue".
            val enableBulkDeleteApiItem = ToggleItem(
                id = "overrideClientConfiguration_EnableBulkDeleteApi",
                value = SettingsToggle(
                    isChecked = settings.enableBulkDeleteApi,
                    title = "EnableBulkDeleteApi",
                    subtitle = null,
                    action = KeyedThunk(
                        "EnableBulkDeleteApi${settings.enableBulkDeleteApi}",
                        ToggleBulkDeleteApiLambda(settingsState, settings),
                    ),
                ),
            )

            // The handler receives this emission's snapshot, so it negates the value currently
            // displayed.
            val enableBulkDeletionItem = ToggleItem(
                id = "overrideClientConfiguration_EnableBulkDeletion",
                value = SettingsToggle(
                    isChecked = settings.enableBulkDeletion,
                    title = "EnableBulkDeletion",
                    subtitle = null,
                    action = KeyedThunk(
                        "EnableBulkDeletion${settings.enableBulkDeletion}",
                        ToggleBulkDeletionLambda(settingsState, settings),
                    ),
                ),
            )

            // From here on the boolean keys join the name and the value directly, for example
            // "EnableUserGeneratedHighlightReelsfalse".
            val enableUserGeneratedHighlightReelsItem = ToggleItem(
                id = "overrideClientConfiguration_EnableUserGeneratedHighlightReels",
                value = SettingsToggle(
                    isChecked = settings.enableUserGeneratedHighlightReels,
                    title = "EnableUserGeneratedHighlightReels",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableUserGeneratedHighlightReels${settings.enableUserGeneratedHighlightReels}") {
                        settingsState.value = settings.copy(enableUserGeneratedHighlightReels = !settings.enableUserGeneratedHighlightReels)
                    },
                ),
            )

            // Read-only display. maxStickersInEditMode is compared with 4L below, so it is a Long
            // and toString gives plain digits.
            val maximumStickersPerClipItem = ValueItem(
                id = "overrideClientConfiguration_MaximumStickersPerClip",
                key = "Maximum Stickers Per Clip: ",
                value = settings.maxStickersInEditMode.toString(),
            )
            // A one-way setter rather than a true toggle: it is checked only when the limit
            // already equals 4, and the action always writes 4, so a tap while checked leaves the
            // value at 4. With 6, the title reads "Maximum Stickers Per Clip from 6 To 4" and a
            // tap stores 4. Its key is the constant "MaxStickers" and does not vary with the
            // value.
            val setMaxStickersTo4Item = ToggleItem(
                id = "overrideClientConfiguration_MaximumStickersPerClipTo4",
                value = SettingsToggle(
                    isChecked = settings.maxStickersInEditMode == 4L,
                    title = "Maximum Stickers Per Clip from ${settings.maxStickersInEditMode} To 4",
                    subtitle = null,
                    action = KeyedThunk(key = "MaxStickers") {
                        settingsState.value = settings.copy(maxStickersInEditMode = 4)
                    },
                ),
            )

            // Read-only display of a Long value, shown next to the setter below.
            val minimumFilteringUnlockClipCountItem = ValueItem(
                id = "overrideClientConfiguration_MinimumFilteringUnlockClipCount",
                key = "Minimum Filtering Unlock Clip Count: ",
                value = settings.minimumFilteringUnlockClipCount.toString(),
            )
            // Checked only when the count already equals 1, and the action always writes 1. With
            // 3, the title reads "Minimum Filtering Unlock Clip Count From 3 To 1" and a tap
            // stores 1. The key "MinClip" stays the same whatever the value.
            val setMinimumFilteringClipCountTo1Item = ToggleItem(
                id = "overrideClientConfiguration_MinimumFilteringUnlockClipCountTo1",
                value = SettingsToggle(
                    isChecked = settings.minimumFilteringUnlockClipCount == 1L,
                    title = "Minimum Filtering Unlock Clip Count From ${settings.minimumFilteringUnlockClipCount} To 1",
                    subtitle = null,
                    action = KeyedThunk(key = "MinClip") {
                        settingsState.value = settings.copy(minimumFilteringUnlockClipCount = 1)
                    },
                ),
            )

            // Read-only display. Its setter below is the only control in the section that changes
            // this field.
            val playbackLoopLimitItem = ValueItem(
                id = "overrideClientConfiguration_PlaybackLoopLimit",
                key = "Playback Loop Limit: ",
                value = settings.playbackLoopLimit.toString(),
            )
            // Checked only when the limit equals 2, and the action always writes 2. The title text
            // is fixed and does not include the current value, but the key does, for example
            // "PlaybackLoopLimit_10".
            val playbackLoopLimitTo2Item = ToggleItem(
                id = "overrideClientConfiguration_PlaybackLoopLimitTo2",
                value = SettingsToggle(
                    isChecked = settings.playbackLoopLimit == 2L,
                    title = "Playback Loop Limit From 10 To 2",
                    subtitle = null,
                    action = KeyedThunk(key = "PlaybackLoopLimit_${settings.playbackLoopLimit}") {
                        settingsState.value = settings.copy(playbackLoopLimit = 2)
                    },
                ),
            )

            // Same flip-and-copy toggle for enableSwipeableClips.
            val enableSwipeableClipsItem = ToggleItem(
                id = "overrideClientConfiguration_EnableSwipeableClips",
                value = SettingsToggle(
                    isChecked = settings.enableSwipeableClips,
                    title = "EnableSwipeableClips",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableSwipeableClips${settings.enableSwipeableClips}") {
                        settingsState.value = settings.copy(enableSwipeableClips = !settings.enableSwipeableClips)
                    },
                ),
            )

            val enableRewardClipSharedItem = ToggleItem(
                id = "overrideClientConfiguration_EnableRewardClipShared",
                value = SettingsToggle(
                    isChecked = settings.enableRewardClipShared,
                    title = "EnableRewardClipShared",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableRewardClipShared${settings.enableRewardClipShared}") {
                        settingsState.value = settings.copy(enableRewardClipShared = !settings.enableRewardClipShared)
                    },
                ),
            )

            // Both URL items only display the configured string; no action in this section changes
            // either URL.
            val faqUrlItem = ValueItem(
                id = "overrideClientConfiguration_FaqUrl",
                key = "FAQ URL: ",
                value = settings.faqUrl,
            )

            val contactSupportUrlItem = ValueItem(
                id = "overrideClientConfiguration_ContactSupportUrl",
                key = "Contact Support URL: ",
                value = settings.contactSupportUrl,
            )

            // The toggles from here down use the same flip-and-copy write as the ones above. In
            // the section list they come after the reward toggle and before the numeric items.
            val enableInstabugItem = ToggleItem(
                id = "overrideClientConfiguration_EnableInstabug",
                value = SettingsToggle(
                    isChecked = settings.enableInstabug,
                    title = "EnableInstabug",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableInstabug${settings.enableInstabug}") {
                        settingsState.value = settings.copy(enableInstabug = !settings.enableInstabug)
                    },
                ),
            )

            val enableFirebaseItem = ToggleItem(
                id = "overrideClientConfiguration_EnableFirebase",
                value = SettingsToggle(
                    isChecked = settings.enableFirebase,
                    title = "EnableFirebase",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableFirebase${settings.enableFirebase}") {
                        settingsState.value = settings.copy(enableFirebase = !settings.enableFirebase)
                    },
                ),
            )

            val enableSentryItem = ToggleItem(
                id = "overrideClientConfiguration_EnableSentry",
                value = SettingsToggle(
                    isChecked = settings.enableSentry,
                    title = "EnableSentry",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableSentry${settings.enableSentry}") {
                        settingsState.value = settings.copy(enableSentry = !settings.enableSentry)
                    },
                ),
            )

            val enableClientTranscodingItem = ToggleItem(
                id = "overrideClientConfiguration_EnableClientTranscoding",
                value = SettingsToggle(
                    isChecked = settings.enableClientTranscoding,
                    title = "EnableClientTranscoding",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableClientTranscoding${settings.enableClientTranscoding}") {
                        settingsState.value = settings.copy(enableClientTranscoding = !settings.enableClientTranscoding)
                    },
                ),
            )

            // Negates enableClipBumper on the snapshot and stores the copy.
            val enableClipBumperItem = ToggleItem(
                id = "overrideClientConfiguration_EnableClipBumper",
                value = SettingsToggle(
                    isChecked = settings.enableClipBumper,
                    title = "EnableClipBumper",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableClipBumper${settings.enableClipBumper}") {
                        settingsState.value = settings.copy(enableClipBumper = !settings.enableClipBumper)
                    },
                ),
            )

            // Last boolean toggle in the section list, so it sits directly above the numeric
            // readouts.
            val enableDisconnectAccountItem = ToggleItem(
                id = "overrideClientConfiguration_EnableDisconnectAccount",
                value = SettingsToggle(
                    isChecked = settings.enableDisconnectAccount,
                    title = "EnableDisconnectAccount",
                    subtitle = null,
                    action = KeyedThunk(key = "EnableDisconnectAccount${settings.enableDisconnectAccount}") {
                        settingsState.value = settings.copy(enableDisconnectAccount = !settings.enableDisconnectAccount)
                    },
                ),
            )

            // List order is display order: reset first, then boolean toggles, then each numeric
            // value followed by its setter, then the URLs. This order differs from the declaration
            // order above; for example, lanneLio comes before stickers.
            val section = Section(
                title = "Override Client Configuration",
                items = listOf(
                    resetButton,
                    clientAppItem,
                    forceUpgradeItem,
                    eulaRequiredItem,
                    lanneLioItem,
                    stickersItem,
                    priveLinItem,
                    playerSupportItem,
                    enableBulkDeleteApiItem,
                    enableBulkDeletionItem,
                    enableUserGeneratedHighlightReelsItem,
                    enableSwipeableClipsItem,
                    enableRewardClipSharedItem,
                    enableInstabugItem,
                    enableFirebaseItem,
                    enableSentryItem,
                    enableClientTranscodingItem,
                    enableClipBumperItem,
                    enableDisconnectAccountItem,
                    maximumStickersPerClipItem,
                    setMaxStickersTo4Item,
                    minimumFilteringUnlockClipCountItem,
                    setMinimumFilteringClipCountTo1Item,
                    playbackLoopLimitItem,
                    playbackLoopLimitTo2Item,
                    faqUrlItem,
                    contactSupportUrlItem,
                ),
            )

            // Emits exactly one SectionItem per upstream value, always with the same stableId.
            // emit suspends until the downstream collector has handled the item, so the next
            // upstream value waits for it.
            collector.emit(
                SettingsItem.SectionItem(
                    stableId = "overrideClientConfiguration",
                    section = section,
                ),
            )
        }
    }
}
