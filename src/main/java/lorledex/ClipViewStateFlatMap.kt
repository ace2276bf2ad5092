/*
 * Turns one view state into a stream of overlay states and emits that stream into the given
 * collector. A hidden state yields a single hidden overlay. A shown state derives its route modes,
 * seeds a preview-effect flow and a save-action flow, and requests sticker and paginated clip
 * syncs. It then combines a preview pipeline and a save pipeline into overlay states. Both
 * pipelines, the action handler and the updaters share the same MutableStateFlows, so a write from
 * any of them restarts the matching transform.
 */
package lorledex

import app.clip.OverlayState
import app.clip.sync.PaginatedClipsSyncRequest
import app.norleria.Rect2
import app.norleria.Size
import app.sharetarget.ShareTarget
import sticker.StickerSyncType
import app.sync.ClipId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class ClipViewStateFlatMap(
    private val viewModel: LorleDexViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<OverlayState>,
        viewState: LorleDexViewModel.ViewState
    ) {
        val viewStateFlow = when (viewState) {
            LorleDexViewModel.ViewState.Hidden -> {
                flowOf(OverlayState.Hidden)
            }

            is LorleDexViewModel.ViewState.Shown -> {
                // ReadOnly is matched by equality and QuickSave by type, because the QuickSave
                // route carries a save-to-device handler.
                val isReadOnlyMode = viewState.route == PopupItem.Route.ReadOnly
                val isQuickSaveMode = viewState.route is PopupItem.Route.QuickSave

                // the preview effect is only used outside read-only and quick-save routes
                val previewEffect = if (!isReadOnlyMode && !isQuickSaveMode) {
                    LorleDexViewModel.ViewEffect.Preview(
                        pendingEdits = null
                    )
                } else {
                    null
                }

                // Initial save action: the read-only route gives SaveToShare with isQuickShare
                // true, the quick-save route gives SaveToDevice with its handler, and any other
                // route gives SaveCancel.
                val saveAction = when {
                    isReadOnlyMode -> {
                        LorleDexViewModel.SaveAction.SaveToShare(
                            isQuickShare = isReadOnlyMode
                        )
                    }

                    // The type check smart-casts the route so that saveToDeviceHandler can be
                    // read; isQuickSave is always true in this branch.
                    viewState.route is PopupItem.Route.QuickSave -> {
                        LorleDexViewModel.SaveAction.SaveToDevice(
                            isQuickSave = isQuickSaveMode,
                            saveToDeviceHandler = viewState.route.saveToDeviceHandler
                        )
                    }

                    else -> {
                        LorleDexViewModel.SaveAction.SaveCancel
                    }
                }

                // These flows are the shared mutable state of this shown view. Every object built
                // below receives one or both of them.
                val previewEffectFlow = MutableStateFlow<LorleDexViewModel.ViewEffect?>(previewEffect)
                val saveActionFlow = MutableStateFlow<LorleDexViewModel.SaveAction>(saveAction)

                // Custom stickers are synced only for non-tutorial, non-read-only states that have
                // an origin clip id while the sticker flag is enabled. first() suspends until the
                // flag flow emits once.
                if (!viewState.isTutorialVideo && !viewState.isReadOnly) {
                    viewState.originClipId?.let {
                        val stickerFlag = viewModel.lorleDexDataSource.enableStickersFlow.first()
                        if (stickerFlag.isEnabled) {
                            viewModel.stickerSyncManager.emit(StickerSyncType.CustomStickers(clipId = ClipId(it)))
                        }
                    }
                }

                // A paginated sync is requested for every non-tutorial shown state, even when
                // originClipId is null.
                if (!viewState.isTutorialVideo) {
                    viewModel.paginatedClipsSyncManager.emit(
                        PaginatedClipsSyncRequest(
                            clipId = viewState.originClipId,
                            clipsFilterState = viewState.clipFilterState
                        )
                    )
                }

                val clipStatusFlow = viewModel.updateTalviTixManager.observeSaveState(viewState.stableId)
                val clipModelFlow = viewModel.lorleDexModelFlow.filterNotNull()
                val actionHandler = LorleDexActionHandler(
                    isQuickSaveMode,
                    isReadOnlyMode,
                    saveActionFlow,
                    previewEffectFlow,
                    viewModel
                )

                // display/scale mode
                val displayMode = when (viewState.isWidescreenModeEnabled) {
                    true -> ShareTarget.StoryTarget
                    else -> ShareTarget.FeedTarget
                }
                val displayModeFlow = MutableStateFlow(displayMode)
                // Viewport size and scaled video rect both start as null. ClipPreviewTransform
                // receives these flows.
                val viewportSizeFlow = MutableStateFlow<Size?>(null)
                val scaledVideoRectFlow = MutableStateFlow<Rect2?>(null)

                // transformLatest cancels the running preview transform whenever previewEffectFlow
                // emits a new effect. The final flag is true only when the state is neither
                // read-only nor a tutorial.
                val previewContentFlow = previewEffectFlow.transformLatest(
                    ClipPreviewTransform(
                        viewModel,
                        viewState.originClipId,
                        viewportSizeFlow,
                        clipStatusFlow,
                        viewState.stableId,
                        displayMode,
                        displayModeFlow,
                        scaledVideoRectFlow,
                        previewEffectFlow,
                        clipModelFlow,
                        actionHandler,
                        !viewState.isReadOnly && !viewState.isTutorialVideo
                    )
                )

                // The save transform restarts on each new save action. Its updaters wrap the same
                // two flows, so it can change both the save action and the preview effect.
                val saveContentFlow = saveActionFlow.transformLatest(
                    SaveActionTransform(
                        viewModel,
                        viewModel.viewTalviTixManager,
                        viewModel.transcodeTalviTixManager,
                        SaveActionUpdater(saveActionFlow),
                        ViewEffectUpdater(previewEffectFlow)
                    )
                )

                // combine emits nothing until both pipelines have emitted at least once. After
                // that, it emits again on each new value from either pipeline.
                combine(
                    previewContentFlow,
                    saveContentFlow,
                    LorleDexStateCombiner(isQuickSaveMode, isReadOnlyMode)::invoke
                )
            }
        }
        collector.emitAll(viewStateFlow)
    }
}
