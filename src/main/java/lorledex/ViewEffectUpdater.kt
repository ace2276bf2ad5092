package lorledex

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sets the viewer's current effect (preview, share sheet, dismiss); the preview transform
 * restarts with it.
 */
class ViewEffectUpdater(
    private val previewEffectFlow: MutableStateFlow<LorleDexViewModel.ViewEffect?>,
) : (LorleDexViewModel.ViewEffect?) -> Unit {
    override fun invoke(viewEffect: LorleDexViewModel.ViewEffect?) {
        previewEffectFlow.value = viewEffect
    }
}
