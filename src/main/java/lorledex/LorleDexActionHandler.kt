package lorledex

import app.common.warnDefault
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Handles the viewer's primary actions. Share and save start the matching save action; a cancel
 * drops it and, on the quick-save and quick-share routes that open the viewer only to save or
 * share, also closes the viewer, as Dismiss does.
 */
internal class LorleDexActionHandler(
    private val isQuickSaveMode: Boolean,
    private val isReadOnlyMode: Boolean,
    internal val saveActionFlow: MutableStateFlow<LorleDexViewModel.SaveAction>,
    private val previewEffectFlow: MutableStateFlow<LorleDexViewModel.ViewEffect?>,
    private val viewModel: LorleDexViewModel,
) : (LorleDexAction) -> Unit {
    override fun invoke(action: LorleDexAction) {
        when (action) {
            LorleDexAction.Dismiss -> close()
            LorleDexAction.Cancel -> {
                saveActionFlow.value = LorleDexViewModel.SaveAction.SaveCancel
                if (isQuickSaveMode || isReadOnlyMode) close()
            }
            LorleDexAction.Share -> saveActionFlow.value =
                LorleDexViewModel.SaveAction.SaveToShare(isQuickShare = false)
            is LorleDexAction.SaveToDevice -> saveActionFlow.value =
                LorleDexViewModel.SaveAction.SaveToDevice(isQuickSave = false, action.saveToDeviceHandler)
        }
    }

    private fun close() {
        previewEffectFlow.value = LorleDexViewModel.ViewEffect.Dismiss
        val closeLorleDex = viewModel.lorleDexModelFlow.value?.closeLorleDex
        if (closeLorleDex != null) {
            closeLorleDex()
        } else {
            warnDefault("Attempted to close lorleDex, but lorleDexModelFlow now null.")
        }
    }
}
