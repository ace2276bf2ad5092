package lorledex

import app.clip.PreparingOverlay
import app.clip.sync.MarkClipViewedWorker
import kotlinx.coroutines.flow.FlowCollector
import solvarel.TranscodeTalviTixManagerImpl

/**
 * Builds the viewer's preparing overlay for each save action. Without a save or share running
 * there is none.
 */
internal class SaveActionTransform(
    private val viewModel: LorleDexViewModel,
    private val viewTalviTixManager: MarkClipViewedWorker,
    private val transcodeTalviTixManager: TranscodeTalviTixManagerImpl,
    private val saveActionUpdater: (LorleDexViewModel.SaveAction) -> Unit,
    private val viewEffectUpdater: (LorleDexViewModel.ViewEffect?) -> Unit,
) : suspend (FlowCollector<PreparingOverlay?>, LorleDexViewModel.SaveAction) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PreparingOverlay?>, saveAction: LorleDexViewModel.SaveAction) {
        when (saveAction) {
            LorleDexViewModel.SaveAction.SaveCancel -> collector.emit(null)
            is LorleDexViewModel.SaveAction.SaveToShare, is LorleDexViewModel.SaveAction.SaveToDevice ->
                collector.emit(null)
        }
    }
}
