/*
 * Turns a flow of nullable LorleDexModel into view states: null becomes Hidden and a model becomes
 * Shown with a subset of its fields. MappedLorleDexStateFlow wraps each collection of the upstream
 * in a fresh MappedLorleDexStateCollector, which maps each emitted value.
 */
package lorledex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedLorleDexStateCollector(
    private val collector: FlowCollector<LorleDexViewModel.ViewState>
) : FlowCollector<LorleDexModel?> {
    override suspend fun emit(value: LorleDexModel?) {
        // Null means no lorleDex is open, so emitting null after a model turns Shown into Hidden.
        val viewState = if (value == null) {
            LorleDexViewModel.ViewState.Hidden
        } else {
            // Only these fields reach the view state. lorleDexView, clipStickers, referer and
            // closeLorleDex are not passed on.
            LorleDexViewModel.ViewState.Shown(
                stableId = value.stableId,
                originClipId = value.originClipId,
                route = value.route,
                isSwipeableClipsEnabled = value.isSwipeableClipsEnabled,
                isTutorialVideo = value.isTutorialVideo,
                isReadOnly = value.isReadOnly,
                isWidescreenModeEnabled = value.isWidescreenModeEnabled,
                clipFilterState = value.clipFilterState
            )
        }
        // Emitted for every upstream value without deduplication, so two equal models produce two
        // equal Shown states.
        collector.emit(viewState)
    }
}

internal class MappedLorleDexStateFlow(
    private val upstream: Flow<LorleDexModel?>
) : Flow<LorleDexViewModel.ViewState> {
    override suspend fun collect(collector: FlowCollector<LorleDexViewModel.ViewState>) {
        // Each collector starts its own upstream collection. Completion and exceptions from
        // upstream pass through unchanged.
        upstream.collect(MappedLorleDexStateCollector(collector))
    }
}
