/*
 * Picks the player stream for one content item and feeds it into a collector. When the Boolean is
 * false it uses a target carrying only the content id; when true it branches on the view effect.
 * Preview rebuilds a transform on each new video state, Updated seeds a sticker edit state from
 * the first available model and view, and Saved snapshots the mute state for its flow.
 */
package lorledex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

private class ContentPlayerFlatMapper(
    private val scope: Localized,
    private val contentId: String,
    private val clipState: Flow<*>,
    private val sourceState: ViewEffect,
    private val upstreamFlow : Flow<*>,
    private val clipRepository: ShareTarget,
    private val videoState: Flow<ClipEditInfo?>,
    private val playbackState: Flow<Duration>,
    private val contentState: Flow<ContentInfo?>,
    private val muteSettings: MuteSettings,
    private val onClipAction: (ClipActionType) -> Unit,
    private val syncHolder: ValueFlowHolder,
    private val pendingFlowA: Flow<LorleDexView?>,
    private val tracker: PopupTracker,
    private val pendingFlowB: Flow<ClipStickerUpdate?>,
    private val stickerUpdates: Flow<*>,
    private val onPlayerAction: (ClipActionType) -> Unit
) {
    /**
     * Suspends until the chosen flow completes, since emitAll collects all of it into the
     * collector.
     */
    suspend operator fun invoke(
        collector : FlowCollector<Pair<LorleDexModel?, VideoPlayer.PlayerState>>,
        value: Boolean
    ) {
        val flow: Flow<Pair<LorleDexModel?, VideoPlayer.PlayerState>> = if (!value) {
            scope.currentLocale(scope, ContentPlayerTarget(contentId, null))
        } else {
            // Built from clipState; Updated and Saved read its first (model, view) pair, while
            // Preview receives it whole.
            val flowFactory = UnavailablePlayerFlow(clipState)
            // transformLatest cancels the running transform whenever videoState emits again, so
            // only the newest video state drives the player.
            when (sourceState) {
                is ViewEffect.Preview -> videoState.transformLatest(
                    PreviewPlayerTransform(
                        null, flowFactory, scope, contentState, pendingFlowA, muteSettings, upstreamFlow,
                        sourceState.editState, playbackState, onClipAction, contentId, clipRepository, tracker,
                        videoState, syncHolder
                    )
                )
                is ViewEffect.Updated -> {
                    // first() suspends until the source emits and throws if it completes without
                    // emitting.
                    val (model, view) = flowFactory.first()
                    // Clips become edit stickers in ascending zOrder, with ties keeping input
                    // order; the same list fills both sticker slots of the initial state.
                    val stickers = model.clips.sortedBy { it.zOrder }.map { clip ->
                        ClipEditState.Sticker(
                            clip.clipStickerId, clip.width, clip.height, clip.x, clip.y, clip.rotationDegrees,
                            clip.startTimeMilliseconds, clip.endTimeMilliseconds, clip.stickerType, clip.assetId,
                            clip.imageUrl
                        )
                    }
                    // Example: a view with no edit times and a 30000 ms duration starts with the
                    // range 0 to 30000.
                    val editState = MutableStateFlow(
                        ClipEditState(
                            view,
                            stickers,
                            view.editStartTimeMilliseconds ?: 0L,
                            view.editEndTimeMilliseconds ?: view.durationMilliseconds,
                            stickers
                        )
                    )
                    // Each sticker update first runs StickerUpdateHandler, which also holds
                    // editState, before it joins the merged stream.
                    val stickerFlow = mergeEditState(
                        editState,
                        stickerUpdates.onEach(StickerUpdateHandler(view, playbackState, videoState, editState, null))
                    )
                    // Each merged emission is also handed to PlayerActionForwarder with
                    // onPlayerAction before it reaches the player flow.
                    val actionFlow = stickerFlow.onEach(PlayerActionForwarder(null, onPlayerAction))
                    scope.localizedFlow(
                        scope,
                        ContentPlayerFlow(
                            actionFlow, pendingFlowB, videoState, editState, view, playbackState, contentState,
                            pendingFlowA, muteSettings, model, contentId, onClipAction, null
                        )
                    )
                }
                is ViewEffect.Saved -> {
                    val (model, view) = flowFactory.first()
                    // The saved branch always uses DefaultTarget as its display mode.
                    val displayMode = ShareTarget.DefaultTarget
                    // Only the mute value at this moment is used; later mute changes don't reach
                    // this flow.
                    val muteState = muteSettings.muteState().first()
                    scope.localizedFlow(
                        scope,
                        SavedPlayerFlow(
                            contentState, playbackState, pendingFlowA, model, view, muteState.isMuted, contentId,
                            displayMode, null
                        )
                    )
                }
            }
        }

        collector.emitAll(flow)
    }
}
