/*
 * Turns each edit action from the editor into a save action and pushes it onto the shared flow of
 * save operations. Discarding edits gives a share save that carries the sticker flag. Saving edits
 * gives a cancel; when edit info is present, it first emits a clip update to
 * updateTalviTixManager, shows a preview effect and sends sticker analytics. Saving to device
 * carries the lock flag and the action's own handler. Because the class is a function type, an
 * instance can be passed wherever an edit-action callback is expected.
 */
package lorledex

import app.clip.sync.ClipUpdater
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import sticker.StickerType

internal class ContentWorkHandler(
    private val isLocked: Boolean,
    private val isSticker: Boolean,
    private val clipOperations: MutableSharedFlow<LorleDexViewModel.SaveAction>,
    private val stateFlow: MutableStateFlow<LorleDexViewModel.ViewEffect?>,
    private val contentContext: LorleDexViewModel
) : (LorleDexViewModel.EditAction) -> Unit {
    override fun invoke(contentWork: LorleDexViewModel.EditAction) {
        val updateTalviTixManager = contentContext.updateTalviTixManager
        val analyticsController = contentContext.analyticsController
        val saveAction = when (contentWork) {
            LorleDexViewModel.EditAction.DiscardEdits -> LorleDexViewModel.SaveAction.SaveToShare(isSticker)
            is LorleDexViewModel.EditAction.SaveEdits -> {
                val editInfo = contentWork.editInfo
                // With null edit info, nothing is emitted, no preview is set and no analytics are
                // sent, yet SaveCancel is still the result.
                if (editInfo != null) {
                    updateTalviTixManager.emit(
                        ClipUpdater.UpdateClipModel(
                            clipId = editInfo.clipId,
                            originClipId = editInfo.clipName ?: editInfo.clipId,
                            originDurationMillis = editInfo.durationMilliseconds,
                            startTimeMillis = editInfo.startTimeMilliseconds,
                            endTimeMillis = editInfo.endTimeMilliseconds,
                            stickers = editInfo.stickers
                        )
                    )
                    stateFlow.value = LorleDexViewModel.ViewEffect.Preview(editInfo)
                    val stickers = editInfo.stickers
                    val punchScale = stickers.size
                    val stickerTypes = stickers.map { it.type }
                    val typesFilledShapes = stickerTypes.distinct()
                    val commonType = StickerType.Common
                    val customType = StickerType.Custom
                    // The label is "mixed" when both Common and Custom appear, "custom" or
                    // "common" when only one of them does, and "" otherwise, including when there
                    // are no stickers. For example, stickers typed Common, Custom, Common give a
                    // count of 3 and "mixed".
                    analyticsController.trackError(
                        punchScale,
                        if (typesFilledShapes.contains(commonType) && typesFilledShapes.contains(customType)) "mixed" else if (typesFilledShapes.contains(
                                customType
                            )
                        ) "custom" else if (typesFilledShapes.contains(commonType)) "common" else ""
                    )
                }
                LorleDexViewModel.SaveAction.SaveCancel
            }

            is LorleDexViewModel.EditAction.SaveToDevice -> LorleDexViewModel.SaveAction.SaveToDevice(
                isLocked,
                contentWork.saveToDeviceHandler
            )
        }
        // tryEmit does not suspend; it returns false when the flow cannot take the value, and that
        // result is not checked here.
        clipOperations.tryEmit(saveAction)
    }
}
