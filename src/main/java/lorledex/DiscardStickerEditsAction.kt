package lorledex

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Drops the editor's edits: the viewer goes back to the preview with no pending edits.
 */
class DiscardStickerEditsAction(
    private val viewEffectFlow: MutableStateFlow<LorleDexViewModel.ViewEffect>,
) : () -> Unit {
    override fun invoke() {
        viewEffectFlow.value = LorleDexViewModel.ViewEffect.Preview(pendingEdits = null)
    }
}
