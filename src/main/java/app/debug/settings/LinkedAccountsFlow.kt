/*
 * Builds the linked account debug section, made of three toggles that force an account link flag
 * on or off. Each upstream model sets the checked state of every toggle and is also captured into
 * every toggle's action. The actions write a new model into stateFlow and notify helper.
 */
package app.debug.settings

import account.service.AuthChangeSource
import account.service.ForceLinkedAccountsModel
import app.common.Section
import app.settings.SettingsToggle
import app.settings2.SettingsItem.SectionItem
import app.settings2.SettingsItem.ToggleItem
import app.sticker.KeyedThunk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class LinkedAccountsFlow(
    private val upstream: Flow<ForceLinkedAccountsModel>,
    private val stateFlow: MutableStateFlow<ForceLinkedAccountsModel>,
    private val helper: AuthChangeSource
) : Flow<SectionItem> {
    override suspend fun collect(collector: FlowCollector<SectionItem>) =
        upstream.collect {
            // Each KeyedThunk key embeds the flag it was built from: a false flag gives a key
            // ending "_false" and a true flag gives one ending "_true". The action's key therefore
            // changes each time that flag flips.
            val list = listOf(
                ToggleItem(
                    "linkedAccountsPS",
                    SettingsToggle(
                        "Force PlayStation account linked",
                        null,
                        it.forceEnablePlayStation,
                        KeyedThunk(
                            "linkedAccountsPS_${it.forceEnablePlayStation}",
                            ToggleXboxLinkLambda(stateFlow, it, helper)
                        )
                    )
                ),
                ToggleItem(
                    "linkedAccountsXbox",
                    SettingsToggle(
                    "Force XBox account linked",
                    null, it.forceEnableXbox,
                    KeyedThunk(
                        "linkedAccountsXbox_${it.forceEnableXbox}",
                        CabinedModeResetAction(stateFlow, it, helper))))
                ,
                ToggleItem(
                    "linkedAccountsNintendo",
                    SettingsToggle(
                        "Force Nintendo account linked",
                        null,
                        it.forceEnableNintendo,
                        KeyedThunk("linkedAccountsNintendo_${it.forceEnableNintendo}",
                            ToggleNintendoLinkLambda(stateFlow, it, helper))
                    )
                )
            )
            // The three toggles keep the listed order, and the section id "linkedAccounts" is the
            // same on every emission.
            collector.emit(SectionItem("linkedAccounts", Section("Linked Account", list)))
        }
}
