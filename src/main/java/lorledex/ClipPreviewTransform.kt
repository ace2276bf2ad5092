package lorledex

import app.clip.ClipContent
import app.clip.ClipContent.ClipElement
import app.clip.sync.ClipSaveStatusRepository
import app.common.ReadOnlyList
import app.localization.LocalizedStrings2
import app.norleria.Rect2
import app.norleria.Size
import app.norleria.VideoPlayer
import app.norleria.VideoPlayer.PlayerCommand
import app.norleria.VideoPlayer.PlayerState
import app.sharetarget.ShareTarget
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import ui.button.Button2

/**
 * Builds the viewer's content for each view effect: the opened clip with its player, the clips to
 * swipe to and the close button. No effect, or Dismiss, shows no content.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class ClipPreviewTransform(
    private val viewModel: LorleDexViewModel,
    private val originClipId: String?,
    private val viewportSizeFlow: MutableStateFlow<Size?>,
    private val clipStatusFlow: Flow<ClipSaveStatusRepository.SaveState>,
    private val clipId: String,
    private val defaultDisplayMode: ShareTarget,
    private val displayModeFlow: MutableStateFlow<ShareTarget>,
    private val scaledVideoRectFlow: MutableStateFlow<Rect2?>,
    private val previewEffectFlow: MutableStateFlow<LorleDexViewModel.ViewEffect?>,
    private val clipModelFlow: Flow<LorleDexModel>,
    private val actionHandler: (LorleDexAction) -> Unit,
    private val isEditable: Boolean,
) : suspend (FlowCollector<ClipContent?>, LorleDexViewModel.ViewEffect?) -> Unit {

    /** What the player last reported; it starts playable. */
    private val playerStateFlow = MutableStateFlow<PlayerState>(PlayerState.Idle)

    override suspend fun invoke(collector: FlowCollector<ClipContent?>, viewEffect: LorleDexViewModel.ViewEffect?) {
        if (viewEffect == null || viewEffect == LorleDexViewModel.ViewEffect.Dismiss) {
            collector.emit(null)
            return
        }
        val currentClipFlow = combine(
            clipModelFlow,
            playerStateFlow,
            viewModel.muteStateEventBus,
            displayModeFlow,
            viewModel.lorleDexDataSource.playbackLoopLimitFlow,
        ) { model, playerState, muteState, displayMode, playbackLoopLimit ->
            val strings = viewModel.currentLocale()
            Triple(model, strings, currentClip(strings, model, playerState, muteState.isMuted, displayMode, playbackLoopLimit))
        }
        collector.emitAll(
            currentClipFlow.flatMapLatest { (model, strings, currentClip) ->
                SwipeableClipsFlow(
                    { event -> viewModel.launchInFeatureScope { LorleDexScrollHandler(event, viewModel)() } },
                    LorleDexViewStateFlow(viewModel.lorleDexModelFlow),
                    currentClip,
                    currentClip.displayMode,
                    viewModel,
                ).map { swipeableClips -> content(strings, model, swipeableClips) }
            }
        )
    }

    private fun content(strings: LocalizedStrings2, model: LorleDexModel, swipeableClips: SwipeableClips) = ClipContent(
        editControlsElement = null,
        closeElement = Button2(
            icon = Button2.Icon.CloseIcon(strings.resources.close()),
            style = Button2.ButtonStyle.PlainStyle,
            clickHandler = { actionHandler(LorleDexAction.Dismiss).let { Button2.ClickAction.DismissAction } },
        ),
        currentClipStableId = swipeableClips.currentClipStableId,
        currentClipElement = swipeableClips.currentClip,
        clipsElement = ReadOnlyList(swipeableClips.clips),
        primaryActionElement = null,
        availableStickersSheet = app.clip.AvailableStickersSheet(
            strings.resources.stickers(), closeButton(strings), emptyList(), false, strings.resources.deleteSticker(),
        ),
        isFromQuickShare = model.route is PopupItem.Route.QuickSave || model.route == PopupItem.Route.ReadOnly,
        isClipsSwipingEnabled = model.isSwipeableClipsEnabled,
        onNewClipSelectedHandler = swipeableClips.newClipSelectedHandler,
    )

    private fun closeButton(strings: LocalizedStrings2) = Button2(
        icon = Button2.Icon.CloseIcon(strings.resources.close()),
        style = Button2.ButtonStyle.PlainStyle,
        clickHandler = { Button2.ClickAction.NoOpAction },
    )

    /**
     * The opened clip: its player while the clip's data is there, else a loading placeholder.
     * Read-only clips play their download URL, the user's own clips their streaming URL; the
     * clip's stored trim bounds the playback.
     */
    private fun currentClip(
        strings: LocalizedStrings2,
        model: LorleDexModel,
        playerState: PlayerState,
        isMuted: Boolean,
        displayMode: ShareTarget,
        playbackLoopLimit: Long,
    ): ClipElement {
        val view = model.lorleDexView ?: return ClipElement.Unavailable(
            model.stableId, strings.resources.loadingClip(), true, strings.resources.loadingClip(), displayMode,
        )
        val url = if (model.isReadOnly) {
            buildMediaUrl(view.downloadRawUrl, view.downloadJwt)
        } else {
            buildMediaUrl(view.streamingRawUrl, view.streamingJwt)
        }
        return ClipElement.Available(
            stableId = model.stableId,
            game = null,
            playerName = view.accountDisplayName,
            topRightActionButtons = emptyList(),
            bottomLeftActionButton = null,
            bottomRightText = null,
            bottomRightTextAccessibilityTitle = null,
            editTrimWidget = null,
            video = ClipElement.Available.Video(
                videoPlayer = VideoPlayer(playerState) { command -> playerStateFlow.value = command.toState(strings) },
                dashVideoSupportEnabled = model.dashVideoSupportEnabled,
                stableUrlId = view.clipId,
                url = url,
                thumbnailUrl = buildMediaUrl(view.thumbnailRawUrl, view.thumbnailJwt),
                isMuted = isMuted,
                startTimeMilliseconds = view.editStartTimeMilliseconds ?: 0L,
                endTimeMilliseconds = view.editEndTimeMilliseconds ?: view.durationMilliseconds,
                playbackLoopLimit = playbackLoopLimit,
            ),
            videoStickerOverlay = null,
            setViewPortSizeHandler = { size -> viewportSizeFlow.value = size },
            displayMode = displayMode,
        )
    }

    /** The state a player is in after it reported [this]. */
    private fun PlayerCommand.toState(strings: LocalizedStrings2): PlayerState = when (this) {
        PlayerCommand.Start, PlayerCommand.Reset -> PlayerState.Idle
        PlayerCommand.Stop -> PlayerState.Stopped(strings.resources.play())
        is PlayerCommand.Paused -> PlayerState.Paused()
    }
}
