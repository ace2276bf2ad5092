/*
 * Chooses the flows that make up the clip content for one content mode and streams their combined
 * result into the given collector. A null mode gives a single null. Any other mode tracks a screen
 * view and creates a fresh set of shared state flows for this call. That state goes to the element
 * builders, and ContentCombiner merges their output with the mode and playerRequired. emitAll
 * suspends for as long as that combined flow keeps running.
 */
package lorledex

import analytics.LorleDexScreen
import app.display.DisplayMode
import app.flows.combinePair
import app.flows.combineQuadruple
import app.support.ThrottleFirstContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

/** Builds the clip popup content for the latest content mode; emits null while no mode is set. */
@OptIn(ExperimentalCoroutinesApi::class)
class ContentFlowLatest(
  private val feature: LorleDexFeatureImpl,
  private val clipId: String?,
  private val videoPlayerStateFlow: MutableStateFlow<*>,
  private val updateRequestStatusFlow: Flow<*>,
  private val stableId: String,
  private val defaultDisplayMode: DisplayMode,
  private val displayModeStateFlow: MutableStateFlow<*>,
  private val viewportSizeStateFlow: MutableStateFlow<*>,
  private val editorStateFlow: MutableStateFlow<*>,
  private val displayModeRequestFlow: Flow<*>,
  private val handleContentWork: (LorleDexFeatureImpl.EditAction) -> Unit,
  private val playerRequired: Boolean
) : suspend (FlowCollector<Any?>, LorleDexFeatureImpl.ContentMode?) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Any?>, mode: LorleDexFeatureImpl.ContentMode?) {
    val contentFlow: Flow<Any?>
    if (mode == null) {
      contentFlow = flowOf(null)
    } else {
      val analyticsController = feature.analyticsController
      val screen = when (mode) {
        LorleDexFeatureImpl.ContentMode.Editor -> LorleDexScreen.EDITOR
        is LorleDexFeatureImpl.ContentMode.Preview -> LorleDexScreen.PREVIEW
        is LorleDexFeatureImpl.ContentMode.ShareSheet -> LorleDexScreen.SHARE_SHEET
      }
      // The screen view is recorded once per call, when the mode is chosen, not each time the
      // content flows emit.
      analyticsController.trackScreenViewed(screen)

      // This busy flag is shared within one call. It goes to the edit, cancel, video, share and
      // sticker sheet elements and to the maximum-stickers step, so their enabled state stays tied
      // together.
      val busyStateFlow = MutableStateFlow(ContentBusyState(false))
      // Carries sticker sheet requests from StickerSheetActionHandler. The one-slot extra buffer
      // lets a single event wait for a slow collector.
      val stickerSheetEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
      // Starts null. StickersStateUpdater writes it, and the maximum-stickers count, the close
      // handler and the primary action handler read it.
      val stickersStateFlow = MutableStateFlow<EditableClipsState?>(null)
      val isTutorialVideoFlow = TutorialVideoFlow(feature.lorleDexModelFlow).distinctUntilChanged()
      // Without a clip id there is nothing to look up, so the list stays empty.
      val availableStickersFlow = clipId?.let { feature.dataSource.availableStickersFlow(it) } ?: flowOf(emptyList())
      val isEditableClipFlow =
        combine(feature.lorleDexModelFlow, videoPlayerStateFlow, EditableClipCombiner()).distinctUntilChanged()
      val previewOptionsFlow = PreviewOptionsFlow(feature.dataSource.featureConfigFlow())
      val enableStickersFlow = feature.dataSource.stickersEnabledFlow()
      val isAvailableStickersListEmptyFlow = StickersListEmptyFlow(availableStickersFlow).distinctUntilChanged()
      val maximumStickersFlow = combine(
        feature.lorleDexModelFlow,
        stickersStateFlow,
        feature.dataSource.maximumStickersPerClipFlow(),
        MaximumStickersCombiner()
      )
      // This side effect runs only while the flow is collected, and only the Editor quadruple
      // below collects it.
      val maximumStickersAddedFlow = maximumStickersFlow.onEach(MaximumStickersStateUpdate(busyStateFlow))

      val elementActionHandler = EditElementActionHandler(editorStateFlow, busyStateFlow)
      // The share sheet has no edit element. Preview and Editor build theirs from different inputs
      // but share one action handler.
      val editElementFlow = when (mode) {
        is LorleDexFeatureImpl.ContentMode.ShareSheet -> flowOf(null)
        is LorleDexFeatureImpl.ContentMode.Preview -> feature.combineWithStrings(
          combine(isEditableClipFlow, isTutorialVideoFlow, updateRequestStatusFlow, previewOptionsFlow, PreviewElementCombiner()),
          PreviewElementFactory(elementActionHandler)
        )
        is LorleDexFeatureImpl.ContentMode.Editor -> feature.combineWithStrings(
          combineQuadruple(busyStateFlow, enableStickersFlow, maximumStickersAddedFlow, isAvailableStickersListEmptyFlow),
          EditorElementFactory(elementActionHandler)
        )
      }

      val closeActionHandler = CloseElementActionHandler(feature, stickersStateFlow, editorStateFlow)
      // Editor offers cancel-edits, gated by the busy flag. Preview offers a plain close. The
      // share sheet offers none.
      val closeElementFlow = when (mode) {
        is LorleDexFeatureImpl.ContentMode.ShareSheet -> flowOf(null)
        is LorleDexFeatureImpl.ContentMode.Preview -> feature.mapLocalized(feature, CloseElementFlow(closeActionHandler))
        LorleDexFeatureImpl.ContentMode.Editor -> feature.combineWithStrings(busyStateFlow, CancelEditsFlow(closeActionHandler))
      }

      // Sticker sheet requests are throttled to one per 800 ms.
      val stickerSheetRequests = flow(ThrottleFirstContinuation(stickerSheetEvents, 800L))
      val playbackLoopLimitFlow = feature.dataSource.playbackLoopLimitFlow()
      val stickersStateUpdater = StickersStateUpdater(stickersStateFlow)
      val contentActionHandler = ClipContentActionHandler(feature, mode)
      val playerModelFlow = combinePair(feature.lorleDexModelFlow, videoPlayerStateFlow)
      // mapLatest cancels a transform still running for an older player model when a new distinct
      // one arrives, so only the newest model yields a video element.
      val videoElementFlow = feature.attachDisplayMode(
        PlayerModelFlow(playerModelFlow).distinctUntilChanged().mapLatest(
          VideoElementTransform(
            feature,
            stableId,
            feature.lorleDexModelFlow,
            mode,
            updateRequestStatusFlow,
            defaultDisplayMode,
            displayModeStateFlow,
            viewportSizeStateFlow,
            videoPlayerStateFlow,
            feature.muteStateEventBus,
            contentActionHandler,
            feature.updateClipFavoriteSyncManager,
            playbackLoopLimitFlow,
            feature.analyticsController,
            busyStateFlow,
            stickerSheetRequests,
            stickersStateUpdater
          )
        ),
        DisplayModeHandler(defaultDisplayMode, displayModeRequestFlow, feature)
      )

      val isReadyToShareFlow = ReadyToShareFlow(videoPlayerStateFlow).distinctUntilChanged()
      val isCabinedModeEnabledFlow = feature.dataSource.cabinedModeEnabledFlow()
      // RewardSyncFlow is wrapped through feature.launchedAction and passed to the share element
      // as its success callback.
      val onShareSuccess = feature.launchedAction(null, RewardSyncFlow(feature))
      val primaryActionHandler = PrimaryActionHandler(feature, stickersStateFlow, handleContentWork)
      val shareElementFlow = feature.mapShareLocalized(
        feature,
        ShareElementTransform(
          mode,
          isCabinedModeEnabledFlow,
          isReadyToShareFlow,
          busyStateFlow,
          feature.clipVideoAndDurationSize,
          isTutorialVideoFlow,
          updateRequestStatusFlow,
          primaryActionHandler,
          feature.analyticsController,
          feature.notificationEventBusSender,
          feature.alertDialogSender,
          onShareSuccess
        )
      )

      // The sticker sheet is rebuilt on each busy change, and any unfinished build for the
      // previous value is dropped.
      val stickerSheetActionHandler = StickerSheetActionHandler(busyStateFlow, stickerSheetEvents)
      // combine waits until each of the five inputs has emitted once, then reruns ContentCombiner
      // on any change. The flowOf(null) slots emit at once, so they never hold back share sheet
      // mode.
      contentFlow = combine(
        editElementFlow,
        closeElementFlow,
        videoElementFlow,
        shareElementFlow,
        busyStateFlow.mapLatest(StickerSheetTransform(feature, availableStickersFlow, stickerSheetActionHandler)),
        ContentCombiner(mode, playerRequired)
      )
    }
    collector.emitAll(contentFlow)
  }
}
