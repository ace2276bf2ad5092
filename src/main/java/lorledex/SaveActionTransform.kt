package lorledex

import app.clip.PreparingOverlay
import app.clip.sync.MarkClipViewedWorker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import solvarel.TranscodeTalviTixManagerImpl

/**
 * Prepares the opened clip for each save action and shows the preparing overlay meanwhile. A clip
 * with edits or a bumper is transcoded, any other clip downloaded; the prepared file is then saved
 * to the device through the save handler, or handed to the share sheet. Without a save or share
 * running there is no overlay.
 */
internal class SaveActionTransform(
    private val viewModel: LorleDexViewModel,
    private val viewTalviTixManager: MarkClipViewedWorker,
    private val transcodeTalviTixManager: TranscodeTalviTixManagerImpl,
    private val saveActionUpdater: (LorleDexViewModel.SaveAction) -> Unit,
    private val viewEffectUpdater: (LorleDexViewModel.ViewEffect?) -> Unit,
) : suspend (FlowCollector<PreparingOverlay?>, LorleDexViewModel.SaveAction) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PreparingOverlay?>, saveAction: LorleDexViewModel.SaveAction) {
        val (isQuick, saveToDeviceHandler) = when (saveAction) {
            LorleDexViewModel.SaveAction.SaveCancel -> {
                collector.emit(null)
                return
            }
            is LorleDexViewModel.SaveAction.SaveToShare -> saveAction.isQuickShare to null
            is LorleDexViewModel.SaveAction.SaveToDevice -> saveAction.isQuickSave to saveAction.saveToDeviceHandler
        }
        val model = viewModel.lorleDexModelFlow.filterNotNull().first { it.lorleDexView != null }
        val view = checkNotNull(model.lorleDexView)
        val strings = viewModel.currentLocale()
        val dataSource = viewModel.lorleDexDataSource
        val clipBumperUrl = dataSource.clipBumperUrlFlow.first().urlString
            .takeIf { dataSource.enableClipBumperFlow.first().isEnabled }
        // The quick routes open the viewer only to save or share, so it closes with them.
        val onDone = {
            saveActionUpdater(LorleDexViewModel.SaveAction.SaveCancel)
            if (isQuick) model.closeLorleDex()
        }
        val onSave: suspend (String, String) -> Unit = { clipId, filePath ->
            saveClipToDevice(
                clipId, filePath, dataSource.stickerState, view, checkNotNull(saveToDeviceHandler), viewModel.analyticsController,
                viewModel.notificationEventBusSender, viewModel, onDone, viewTalviTixManager,
            )
        }
        // A clip prepared to share opens the share sheet; a failed or cancelled one ends the share,
        // and on the quick share closes the viewer.
        val shareAction = saveAction as? LorleDexViewModel.SaveAction.SaveToShare
        val endShare = { saveActionUpdater(LorleDexViewModel.SaveAction.SaveCancel) }
        val syncUserClip = RequestSyncFunction(viewModel.userTalviTixManager)
        val overlays = if (model.isPlayable == true || clipBumperUrl != null) {
            val request = createFullContentState(
                view, model, clipBumperUrl, "", "", syncUserClip, viewModel.analyticsController, strings,
            )
            transcodeTalviTixManager.createFlow(request).map {
                if (shareAction == null) {
                    SaveClipPreparingFlow(onDone, onSave)(strings, it)
                } else {
                    SaveClipToShareFlow(
                        LorleDexDismissAction(endShare, shareAction, viewModel), ClipPreparedHandler(viewEffectUpdater, shareAction, endShare),
                    )(strings, it) as PreparingOverlay?
                }
            }
        } else {
            val request = createContentPopupState(view, model, clipBumperUrl, syncUserClip, strings)
            viewModel.downloadTalviTixManager.createFlow(request).map {
                if (shareAction == null) {
                    SaveClipPreparingFlowB(onDone, onSave)(strings, it)
                } else {
                    SaveClipToShareErrorFlow(
                        LorleDexDismissAction(endShare, shareAction, viewModel), ClipPreparedHandler(viewEffectUpdater, shareAction, endShare),
                    )(strings, it) as PreparingOverlay?
                }
            }
        }
        collector.emitAll(overlays)
    }
}
