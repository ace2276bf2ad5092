package lorledex

// Runs the finish callback and, for a quick share, also closes the popup.
class LorleDexDismissAction(
    private val onFinish: () -> Unit,
    private val displayState: LorleDexViewModel.SaveAction,
    private val lorleDexFeature: LorleDexViewModel
): () -> Unit {
    override fun invoke() {
        onFinish()
        // Throws if displayState is not SaveToShare, so callers must pass that type.
        if ((displayState as LorleDexViewModel.SaveAction.SaveToShare).isQuickShare) {
            val lorleDexModel = lorleDexFeature.lorleDexModelFlow.value
            lorleDexModel?.closeLorleDex?.invoke()
        }
    }
}
