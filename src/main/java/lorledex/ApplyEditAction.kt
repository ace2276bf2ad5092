/*
 * Deletes the clip shown in the model. It stops if there is no model, if the model is read-only or
 * a tutorial, or if there is no origin clip id. Otherwise it emits that id, may log an event, then
 * closes.
 */
package lorledex

import analytics.AnalyticsTracker
import analytics.FenrotixAnalyticsEvent.ClipDeletionEvent
import app.sync.ValueFlowHolder
import app.clip.sync.DeleteClipId

class ApplyEditAction(
    private val viewModel: LorleDexModel?,
    private val channel: ValueFlowHolder<DeleteClipId>,
    private val sheetAction: ClipDeletionEvent.DeletionScreen?,
    private val tracker: AnalyticsTracker
) : () -> Unit {
    override fun invoke() {
        val vm = viewModel ?: return
        if (vm.isReadOnly || vm.isTutorialVideo) return
        val originId = vm.originClipId ?: return
        channel.emit(DeleteClipId(originId))
        // The analytics event is skipped when no deletion screen was given; the delete still goes
        // out.
        sheetAction?.let {
            tracker.trackEvent(
                ClipDeletionEvent(
                    listOf(originId),
                    it
                )
            )
        }
        vm.closeLorleDex()
    }
}
