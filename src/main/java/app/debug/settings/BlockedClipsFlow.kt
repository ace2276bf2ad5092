/*
 * Turns each list from the upstream flow into a two-row debug settings block. The first row shows
 * how many entries the list holds. The second is a button that starts local creation of a clip
 * with blocked upload status.
 */
package app.debug.settings

import app.settings2.SettingsItem
import debugsettings.DebugSettingsFeatureImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import crash.ui.ClickHandlerFactory
import ui.button.LegacyButton
import app.clip.sync.UploadStatus

class BlockedClipsFlow(
    private val upstream: Flow<List<*>>,
    private val viewModel: DebugSettingsFeatureImpl
) : Flow<List<SettingsItem>> {
    /**
     * Nothing is cached, so each upstream list yields a fresh two-item list: an empty list shows
     * "0" and a list of 3 entries shows "3". The element type is ignored, because only size is
     * read.
     */
    override suspend fun collect(collector: FlowCollector<List<SettingsItem>>) =
        upstream.collect {
            collector.emit(
                listOf(
                    SettingsItem.ValueItem(
                        "clips_blockedClipsCount",
                        "Blocked Clips Count:",
                        it.size.toString()
                    ),
                    SettingsItem.ButtonItem("clips_createBlockedClipButton",
                        LegacyButton(
                            btn_label = "Create a Blocked Clip Locally",
                            btn_message = "",
                            btn_callback = ClickHandlerFactory.create(
                                UploadStatus.Blocked,
                                OpenBlockedClipsLambda(viewModel)
                            )
                        )
                    ))
            )
        }
}
