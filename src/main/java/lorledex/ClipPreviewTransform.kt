package lorledex

import app.clip.ClipContent
import app.clip.ShareActions
import app.clip.ShareOption
import app.clip.SystemShareSheetAction
import app.clip.ClipContent.ClipElement
import app.clientconfig.StickersEnabled
import app.clip.sync.ClipFavorite
import app.clip.sync.ClipType
import app.clip2.StickerModel
import app.common.EditControlsInputs
import app.clip.sync.ClipSaveStatusRepository
import app.common.ReadOnlyList
import app.localization.LocalizedStrings2
import app.norleria.Rect2
import app.norleria.Size
import app.norleria.VideoPlayer
import app.norleria.VideoPlayer.PlayerCommand
import app.norleria.VideoPlayer.PlayerState
import app.sharetarget.ShareTarget
import media.ClipVideo
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ui.button.Button2
import ui.button.InputButton
import login.callback.AuthCallback
import java.util.concurrent.TimeUnit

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
    private val actionHandler: LorleDexActionHandler,
    private val isEditable: Boolean,
) : suspend (FlowCollector<ClipContent?>, LorleDexViewModel.ViewEffect?) -> Unit {

    /** What the player last reported; it starts playable. */
    private val playerStateFlow = MutableStateFlow<PlayerState>(PlayerState.Idle)

    /** The editor's mode and its sticker sheet, set by the edit controls. */
    private val contentState = MutableStateFlow<ContentState?>(null)
    private val stickerSheetVisibility = MutableStateFlow<StickerSheetVisibility?>(null)
    private val stateUpdater = EditControlsStateUpdater(contentState, stickerSheetVisibility)

    /** The edits made in the editor: opening it starts from the clip's stored trim and stickers. */
    private val editSession = MutableStateFlow<MutableStateFlow<ClipEditInfo>?>(null)
    private val editState = editSession.flatMapLatest { it ?: flowOf(null) }
    private val editControlsUpdater: (EditControlsElementAction) -> Unit = { action ->
        if (action == EditControlsElementAction.Edit) {
            editSession.value = viewModel.lorleDexModelFlow.value?.toClipEditInfo()?.let { MutableStateFlow(it) }
        }
        stateUpdater(action)
    }

    /**
     * The view effect that ends the editor: the close handler sets it, with no edits or once the
     * user confirms dropping them, and the viewer leaves the editor for that effect.
     */
    private val editorEndEffect = object : MutableStateFlow<LorleDexViewModel.ViewEffect> by MutableStateFlow(LorleDexViewModel.ViewEffect.Preview(null)) {
        override var value: LorleDexViewModel.ViewEffect
            get() = previewEffectFlow.value ?: LorleDexViewModel.ViewEffect.Dismiss
            set(effect) {
                contentState.value = null
                stickerSheetVisibility.value = null
                editSession.value = null
                previewEffectFlow.value = effect
            }
    }

    /**
     * A sticker picked on the sheet is added to the edits, at its drop point or the default one;
     * either way, and when the sheet is closed, the sheet hides.
     */
    private val onStickerSelect: (StickerEvent) -> Unit = { event ->
        stickerSheetVisibility.value = StickerSheetVisibility(false)
        val edits = editSession.value
        if (event is StickerEvent.AddSticker && edits != null) {
            val view = edits.value.originalLorleDexView
            val video = ClipVideo(view.downloadDimensionsWidth?.toFloat(), view.downloadDimensionsHeight?.toFloat(), edits.value.durationMilliseconds)
            viewModel.launchInFeatureScope {
                EditInfoUpdater(video, viewportSizeFlow, displayModeFlow, edits)(event.stickerModel to event.positionInScaledVideoRect)
            }
        }
    }

    /** Saves the edits through the clip update and goes back to the preview. */
    private fun saveEditsButton(strings: LocalizedStrings2) = Button2(
        title = strings.resources.save(),
        icon = Button2.Icon.CheckMarkIcon(strings.resources.save()),
        style = Button2.ButtonStyle.FilledStyle,
        clickHandler = {
            val saveEdits = ContentWorkHandler(false, false, actionHandler.saveActionFlow, previewEffectFlow, viewModel)
            PrimaryActionHandler(viewModel, MutableStateFlow(editSession.value?.value), saveEdits)(ClipAction.Play)
            contentState.value = null
            stickerSheetVisibility.value = null
            Button2.ClickAction.NoOpAction
        },
    )

    private fun LorleDexModel.toClipEditInfo(): ClipEditInfo? {
        val view = lorleDexView ?: return null
        val stickers = clipStickers.map {
            ClipEditInfo.Sticker(
                id = it.clipStickerId, width = it.width, height = it.height, x = it.x, y = it.y,
                rotationDegrees = it.rotationDegrees, startTimeMilliseconds = it.startTimeMilliseconds,
                endTimeMilliseconds = it.endTimeMilliseconds, stickerId = it.stickerId, type = it.stickerType,
                imageUrl = it.imageUrl,
            )
        }
        return ClipEditInfo(
            view, stickers, view.editStartTimeMilliseconds ?: 0L, view.editEndTimeMilliseconds ?: view.durationMilliseconds, stickers,
        )
    }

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
        val editorFlow = combine(
            combine(contentState, editState, viewportSizeFlow, ::Triple),
            stickerSheetVisibility,
            viewModel.lorleDexDataSource.getAvailableClipStickersFlow(originClipId ?: clipId),
            viewModel.lorleDexDataSource.enableStickersFlow,
            viewModel.lorleDexDataSource.maximumStickersPerClipFlow,
        ) { (mode, edit), visibility, stickers, stickersEnabled, maximumStickers ->
            Editor(mode, edit, visibility ?: StickerSheetVisibility(false), stickers, stickersEnabled, maximumStickers, editableStickers(edit))
        }
        collector.emitAll(
            combine(
                currentClipFlow,
                editorFlow,
                combine(viewModel.lorleDexDataSource.stickerState, viewModel.lorleDexActions, clipStatusFlow, ::Triple),
                ::Triple,
            ).flatMapLatest { (clip, editor, primaryInputs) ->
                val (cabinedMode, dimensions, saveState) = primaryInputs
                val (model, strings, shownClip) = clip
                // In the editor the edited stickers are drawn over the video and the trim widget shows
                // while the sticker sheet is hidden; as in EditPlayerFlow, trim edits don't restart the
                // player, which keeps the clip's stored trim.
                val edits = editSession.value
                val currentClip = if (editor.mode == ContentState.Edit && shownClip is ClipElement.Available) {
                    shownClip.copy(
                        videoStickerOverlay = editor.stickerOverlay,
                        editTrimWidget = edits?.takeIf { !editor.stickerSheetVisibility.isVisible }?.let { editTrimWidget(strings, it) },
                    )
                } else {
                    shownClip
                }
                SwipeableClipsFlow(
                    { event -> viewModel.launchInFeatureScope { LorleDexScrollHandler(event, viewModel)() } },
                    LorleDexViewStateFlow(viewModel.lorleDexModelFlow),
                    currentClip,
                    currentClip.displayMode,
                    viewModel,
                ).map { swipeableClips ->
                    content(strings, model, swipeableClips, editor, cabinedMode.isEnabled, dimensions, saveState).let { content ->
                        if (viewEffect is LorleDexViewModel.ViewEffect.Share) {
                            // The share sheet replaces the preview's controls.
                            content.copy(editControlsElement = null, closeElement = null, primaryActionElement = shareElement(strings, viewEffect, dimensions))
                        } else {
                            content
                        }
                    }
                }
            }
        )
    }

    /** The editor's inputs: its mode, the sticker sheet and the stickers it offers. */
    private data class Editor(
        val mode: ContentState?,
        val edit: ClipEditInfo?,
        val stickerSheetVisibility: StickerSheetVisibility,
        val availableStickers: List<StickerModel>,
        val stickersEnabled: StickersEnabled,
        val maximumStickers: Long,
        val stickerOverlay: ClipElement.Available.StickerOverlay?,
    )

    /**
     * The edited stickers over the video, placed for the viewer's size; each can be moved, scaled,
     * rotated, brought to the front or removed, which changes the edits.
     */
    private suspend fun editableStickers(edit: ClipEditInfo?): ClipElement.Available.StickerOverlay? {
        val edits = editSession.value ?: return null
        if (edit == null) return null
        val view = edit.originalLorleDexView
        val width = view.downloadDimensionsWidth ?: return null
        val height = view.downloadDimensionsHeight ?: return null
        return EditableStickersFlowMapper(width, height, displayModeFlow.value, edit.clipId, StickerRemoveHandler(edits), edits)(edit.stickers, viewportSizeFlow.value)
    }

    private suspend fun content(
        strings: LocalizedStrings2,
        model: LorleDexModel,
        swipeableClips: SwipeableClips,
        editor: Editor,
        isCabinedModeEnabled: Boolean,
        dimensions: Pair<VideoSize, ClipDuration>?,
        saveState: ClipSaveStatusRepository.SaveState,
    ): ClipContent {
        val isFromQuickShare = model.route is PopupItem.Route.QuickSave || model.route == PopupItem.Route.ReadOnly
        val isEditing = editor.mode == ContentState.Edit
        val editControls = if (isEditing) {
            ContentEditControlsFlow(editControlsUpdater)(
                strings,
                EditControlsInputs(
                    editor.stickerSheetVisibility,
                    editor.stickersEnabled,
                    StickerLimitTransform()(model, editor.edit, editor.maximumStickers),
                    isFromQuickShare,
                ),
            )
        } else {
            null
        }
        return ClipContent(
            editControlsElement = editControls,
            closeElement = if (isEditing) {
                // The editor's close is its cancel-edits element: it goes back to the preview, once
                // the user confirms dropping any edits.
                val cancelEdits = CancelEditsFlow(LorleDexCloseHandler(viewModel, MutableStateFlow(editor.edit), editorEndEffect))(
                    strings, ContentBusyState(false),
                )
                Button2(
                    title = cancelEdits.title,
                    icon = Button2.Icon.CloseIcon(cancelEdits.title),
                    style = Button2.ButtonStyle.PlainStyle,
                    isEnabled = cancelEdits.isEnabled,
                    clickHandler = { cancelEdits.action().let { Button2.ClickAction.NoOpAction } },
                )
            } else {
                Button2(
                    icon = Button2.Icon.CloseIcon(strings.resources.close()),
                    style = Button2.ButtonStyle.PlainStyle,
                    clickHandler = { actionHandler(LorleDexAction.Dismiss).let { Button2.ClickAction.DismissAction } },
                )
            },
            currentClipStableId = swipeableClips.currentClipStableId,
            currentClipElement = swipeableClips.currentClip,
            clipsElement = ReadOnlyList(swipeableClips.clips),
            primaryActionElement = if (isEditing) {
                ClipContent.PrimaryActionElement(ClipContent.PrimaryActionElement.PrimaryAction.GenericAction(saveEditsButton(strings)), null, null, null)
            } else if (saveState == ClipSaveStatusRepository.SaveState.Saving) {
                // As ContentPrimaryActionFlow's SavingStateMapper: the action hides while the clip saves.
                null
            } else {
                ClipContent.PrimaryActionElement(
                    previewAction(strings, isCabinedModeEnabled), aspectRatio(dimensions), videoInfo(strings, dimensions), null,
                )
            },
            availableStickersSheet = StickerSheetFlow(isEditing && editor.stickerSheetVisibility.isVisible, onStickerSelect)(
                viewModel, editor.availableStickers,
            ),
            isFromQuickShare = isFromQuickShare,
            isClipsSwipingEnabled = model.isSwipeableClipsEnabled && !isEditing,
            onNewClipSelectedHandler = swipeableClips.newClipSelectedHandler,
        )
    }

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
        // As ContentPlayerPreviewFlow does: a playable (Idle) player starts the clip's watch time,
        // any other state stops it, both on the monotonic clock.
        val now = TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
        if (playerState is PlayerState.Idle) {
            viewModel.analyticsController.trackAuthRefresh(view.clipId, view.clipType ?: ClipType.Simple, now)
        } else {
            viewModel.analyticsController.trackSessionStart(now)
        }
        val url = if (model.isReadOnly) {
            buildMediaUrl(view.downloadRawUrl, view.downloadJwt)
        } else {
            buildMediaUrl(view.streamingRawUrl, view.streamingJwt)
        }
        return ClipElement.Available(
            stableId = model.stableId,
            game = null,
            playerName = view.accountDisplayName,
            topRightActionButtons = toolbarButtons(strings, model, view.favorite == true),
            bottomLeftActionButton = muteButton(strings, isMuted),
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

    /**
     * The share sheet for the prepared clip: saving it to the device, the system share sheet and
     * the apps the clip can be posted to, each share tracked; Cancel goes back to the preview.
     */
    private fun shareElement(
        strings: LocalizedStrings2,
        share: LorleDexViewModel.ViewEffect.Share,
        dimensions: Pair<VideoSize, ClipDuration>?,
    ): ClipContent.PrimaryActionElement {
        val analytics = viewModel.analyticsController
        val backToPreview = { previewEffectFlow.value = LorleDexViewModel.ViewEffect.Preview(null) }
        // A completed share claims the shared-clip reward, where the flag says so.
        val onShareSuccess = { viewModel.launchInFeatureScope { RewardSyncFlow(viewModel)(this) } }
        val onShared = ShareActionHandler2(analytics, share.clipId, share.clipType, onShareSuccess)
        val path = share.filePath
        val cancel = Button2(
            title = strings.resources.cancelTitle(),
            icon = Button2.Icon.CheckMarkIcon(strings.resources.cancelTitle()),
            style = Button2.ButtonStyle.TintedStyle,
            clickHandler = {
                if (share.isFromQuickShare) actionHandler(LorleDexAction.Cancel) else backToPreview()
                Button2.ClickAction.NoOpAction
            },
        )
        return ClipContent.PrimaryActionElement(
            ClipContent.PrimaryActionElement.PrimaryAction.GenericAction(cancel),
            aspectRatio(dimensions),
            videoInfo(strings, dimensions),
            ClipContent.PrimaryActionElement.ShareWidget(
                strings.resources.shareTitle(),
                ShareActions(
                    ShareOption.Download(strings.resources.saveToDevice(), onShared, path) { SaveDeniedAction() },
                    SystemShareSheetAction(
                        label = strings.resources.moreShareTitle(),
                        onActionHandler = ShareSheetSuccessHandler(analytics, share.clipId, share.clipType, onShareSuccess),
                        onNativeShareActionHandler = ShareSheetAppHandler(analytics, share.clipId, share.clipType),
                        clipFilePath = path,
                        clipDisplayName = share.clipGameName,
                        clipDescription = null,
                    ),
                    ShareOption.Instagram(strings.resources.instagram(), onShared, path),
                    ShareOption.InstagramStories(strings.resources.storyShareTitle(), onShared, path),
                    ShareOption.TikTok(strings.resources.tiktok(), onShared, path),
                    ShareOption.Snapchat(strings.resources.snapchat(), onShared, path),
                ),
            ),
        )
    }

    /**
     * The user's own clips can be favourited and deleted, and edited unless composite (as
     * PopupItem.Clip's canEdit says); read-only clips only favourited; tutorials have no buttons.
     * Sharing is the primary action.
     */
    private fun toolbarButtons(strings: LocalizedStrings2, model: LorleDexModel, isFavorite: Boolean): List<Button2> {
        val originId = model.originClipId ?: model.stableId
        val favorite = Button2(
            icon = if (isFavorite) {
                Button2.Icon.FavoritedIcon(strings.resources.unfavoriteClip())
            } else {
                Button2.Icon.NotFavoritedIcon(strings.resources.favoriteClip())
            },
            style = Button2.ButtonStyle.PlainStyle,
            clickHandler = ToggleClipStateAction(viewModel.updateClipFavoriteSyncManager::emit, ClipFavorite(originId, isFavorite)),
        )
        val delete = Button2(
            icon = Button2.Icon.DeleteIcon(strings.resources.deleteClip()),
            style = Button2.ButtonStyle.PlainStyle,
            clickHandler = DeleteClipAction(PlayerActionHandler(viewModel, LorleDexViewModel.ViewEffect.Preview(null))),
        )
        val edit = Button2(
            icon = Button2.Icon.EditClipIcon(strings.resources.editClipText()),
            style = Button2.ButtonStyle.PlainStyle,
            clickHandler = EditActionCallback(editControlsUpdater),
        )
        return when {
            model.isTutorialVideo -> emptyList()
            model.isReadOnly -> listOf(favorite)
            isEditable && model.lorleDexView?.clipType != ClipType.Composite -> listOf(favorite, delete, edit)
            else -> listOf(favorite, delete)
        }
    }

    /**
     * The preview's primary action, as ContentPrimaryActionFlow builds it: Share, or in cabined mode
     * Save to device instead.
     */
    private fun previewAction(strings: LocalizedStrings2, isCabinedModeEnabled: Boolean) = if (isCabinedModeEnabled) {
        val title = strings.resources.saveToDeviceTitle()
        ClipContent.PrimaryActionElement.PrimaryAction.SaveToDevice(
            InputButton(title, Button2.Icon.SaveToDeviceIcon(title), Button2.ButtonStyle.FilledStyle, true) { handler: AuthCallback ->
                actionHandler(LorleDexAction.SaveToDevice(handler)).let { Button2.ClickAction.NoOpAction }
            },
        )
    } else {
        val title = strings.resources.shareTitle()
        ClipContent.PrimaryActionElement.PrimaryAction.GenericAction(
            Button2(title, Button2.Icon.ShareIcon(title), Button2.ButtonStyle.FilledStyle) {
                actionHandler(LorleDexAction.Share).let { Button2.ClickAction.NoOpAction }
            },
        )
    }

    /**
     * The clip's size and (trimmed) length, as ContentPrimaryActionFlow's mappers show them: the
     * WidgetFactory buttons, and the aspect ratio of the size.
     */
    private fun videoInfo(strings: LocalizedStrings2, dimensions: Pair<VideoSize, ClipDuration>?) =
        dimensions?.let { (videoSize, duration) ->
            ClipContent.PrimaryActionElement.VideoInfo(strings.createSizeWidget(videoSize), createClipWidget(strings, duration.value))
        }

    private fun aspectRatio(dimensions: Pair<VideoSize, ClipDuration>?) = dimensions?.first?.let { it.width.toFloat() / it.height }

    /** Mutes or unmutes every clip the viewer plays. */
    private fun muteButton(strings: LocalizedStrings2, isMuted: Boolean) = Button2(
        icon = if (isMuted) Button2.Icon.MutedIcon(strings.resources.unmute()) else Button2.Icon.UnmutedIcon(strings.resources.mute()),
        style = Button2.ButtonStyle.PlainStyle,
        clickHandler = { viewModel.muteStateEventBus.value = MuteState(!isMuted); Button2.ClickAction.NoOpAction },
    )

    /** The state a player is in after it reported [this]. */
    private fun PlayerCommand.toState(strings: LocalizedStrings2): PlayerState = when (this) {
        PlayerCommand.Start, PlayerCommand.Reset -> PlayerState.Idle
        PlayerCommand.Stop -> PlayerState.Stopped(strings.resources.play())
        is PlayerCommand.Paused -> PlayerState.Paused()
    }
}
