/*
 * Turns each sync state from the source flow into a settings button for toggling cabined mode. For
 * every state received it reads the current enabled flag once from the helper, picks the label and
 * click action from the state, and emits one button item. A pending state gives a button with no
 * click action, and a failure also posts an in-app notification before offering the toggle again.
 * Clicking runs CabinedModeStatusSetter, which asks for the opposite of the flag read when that
 * button was built.
 */
package app.debug.settings

import app.notification.NotificationViewState
import app.settings2.SettingsItem
import app.sticker.KeyedThunk
import app.sync.SyncState
import syvetia.CabinedModeState
import debugsettings.DebugSettingsFeatureImpl
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import ui.button.LegacyButton

class CabinedModeButtonFlow(private val source: Flow<SyncState<*>?>, private val helper: DebugSettingsFeatureImpl) : Flow<SettingsItem.ButtonItem> {
    override suspend fun collect(collector: FlowCollector<SettingsItem.ButtonItem>) {
        source.collect(object : FlowCollector<SyncState<*>?> {
            override suspend fun emit(newState: SyncState<*>?) {
                // first() takes a single snapshot, so a button only reflects later flag changes
                // when the source emits again.
                val currentState = helper.cabinedModeEnabledStateFlow.first()
                val isEnabled = currentState.isEnabled

                // Labels name the target value: with isEnabled = true they read "Set Cabined Mode
                // to false". A null state or any other state falls to the else branch.
                val button = when (newState) {
                    is SyncState.Pending -> LegacyButton(
                        label = "Setting Cabined Mode to ${!isEnabled}",
                        "",
                        null
                    )

                    is SyncState.Failure -> {
                        // Posted for every Failure value received, before the button is built.
                        helper.notificationEventBus.emit(
                            NotificationEventBusModel(
                                title = "Retry later",
                                body = NotificationViewState.NotificationBody.TextBody(
                                    "Cabined mode can only be changed every 5 mins"
                                ),
                                icon = NotificationViewState.NotificationIcon.DefaultIcon
                            )
                        )

                        LegacyButton(label = "Set Cabined Mode to ${!isEnabled}",
                            "",
                            onClick = KeyedThunk(
                                CabinedModeState(isEnabled),
                                CabinedModeStatusSetter(helper, isEnabled)
                            ))
                    }

                    else -> LegacyButton(label = "Set Cabined Mode to ${!isEnabled}",
                        "",
                        onClick = KeyedThunk(
                            CabinedModeState(isEnabled),
                            CabinedModeStatusSetter(helper, isEnabled)
                        ))
                }

                // Every branch uses the same item key.
                collector.emit(SettingsItem.ButtonItem("setCabinedModeStatus", button))
            }
        })
    }

}
