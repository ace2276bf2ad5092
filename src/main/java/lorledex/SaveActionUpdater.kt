package lorledex

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sets the viewer's current save action; the save transform restarts with it.
 */
class SaveActionUpdater(
    private val saveActionFlow: MutableStateFlow<LorleDexViewModel.SaveAction>,
) : (LorleDexViewModel.SaveAction) -> Unit {
    override fun invoke(saveAction: LorleDexViewModel.SaveAction) {
        saveActionFlow.value = saveAction
    }
}
