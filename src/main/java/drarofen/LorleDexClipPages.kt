package drarofen

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.clip.ClipContent
import app.share.ShareViewModel
import clipstate.isExpanded
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import fenrotix.sharedui.composable.rememberExternalStoragePermission
import login.callback.AuthCallback
import ui.button.InputButton
import app.clip.ClipContent.ClipElement
import app.clip.Range
import app.clip.Trim
import app.share.ShareActionWrapper
import app.slider.GripSide
import app.slider.RangeSliderController
import app.norleria.VideoPlayer.PlayerCommand
import coil.compose.AsyncImage
import electra.player.PlaybackState
import electra.player.PlayerView
import player.audio.ElectraPlayerManager
import theme.AppColors

/**
 * The viewer's clips: one page per clip, swiped between when the content allows it. A page that
 * settles on another clip hands that clip's stable id to the content's onNewClipSelectedHandler.
 * While an action is shown above the clip ([isFromQuickShare]) the clip's buttons are left out.
 */
@Composable
fun LorleDexContent(
    clipContent: ClipContent,
    modifier: Modifier,
    isFromQuickShare: Boolean,
    electraPlayerManager: ElectraPlayerManager,
) {
    val pages = clipContent.clipsElement.ifEmpty { listOf(clipContent.currentClipElement) }
    val currentPage = pages.indexOfFirst { it.label() == clipContent.currentClipStableId }.coerceAtLeast(0)
    val pagerState = rememberPagerState(initialPage = currentPage) { pages.size }
    LaunchedEffect(pagerState.settledPage) {
        val settledId = pages.getOrNull(pagerState.settledPage)?.label()
        if (settledId != null && settledId != clipContent.currentClipStableId) {
            clipContent.onNewClipSelectedHandler(settledId)
        }
    }
    // In edit mode the edit sheet (a Material surface, which takes every touch on it) stands over the clip's
    // bottom: the viewer's buttons there sit above it.
    val editSheetHeight = if (clipContent.editControlsElement.isExpanded) EditSheetHeight else 0.dp
    Box(modifier.fillMaxSize().background(AppColors.background)) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = clipContent.isClipsSwipingEnabled,
        ) { page ->
            // Only the current clip plays; the others show what they have without a player.
            val clip = pages[page]
            if (clip is ClipElement.Available && clip.stableId == clipContent.currentClipStableId) {
                AvailableClip(clip, electraPlayerManager, !isFromQuickShare, editSheetHeight)
            } else {
                ClipPlaceholder(clip)
            }
        }
        if (!isFromQuickShare) {
            clipContent.closeElement?.let { ViewerButton(it, Modifier.align(Alignment.TopStart)) }
            // The clip's size and length, above the primary action.
            clipContent.primaryActionElement?.videoInfo?.let { info ->
                Row(Modifier.align(Alignment.BottomCenter).padding(bottom = 48.dp)) {
                    ViewerButton(info.videoResolution)
                    ViewerButton(info.videoDuration)
                }
            }
            val primary = clipContent.primaryActionElement?.oneOfActionButton
            when (primary) {
                is ClipContent.PrimaryActionElement.PrimaryAction.GenericAction -> ViewerButton(primary.button, Modifier.align(Alignment.BottomCenter).padding(bottom = editSheetHeight))
                is ClipContent.PrimaryActionElement.PrimaryAction.SaveToDevice -> SaveToDeviceButton(primary.button, Modifier.align(Alignment.BottomCenter))
                null -> Unit
            }
            // The share row: save to the device, the apps, then the system share sheet.
            clipContent.primaryActionElement?.shareWidget?.let { widget ->
                val actions = widget.shareActions
                val wrappers = remember(actions) {
                    listOf(actions.addToDevice, actions.instagram, actions.instagramStories, actions.snapchat, actions.tikTok, actions.systemShareSheetAction)
                        .map(::ShareActionWrapper)
                }
                BottomTitleSheet(Modifier.align(Alignment.BottomCenter), widget.shareTitle, wrappers)
            }
            StickerSheet(clipContent.availableStickersSheet, Modifier.align(Alignment.BottomCenter).padding(bottom = editSheetHeight))
        }
    }
}

/**
 * The preview's Save to device (cabined mode): as the library's Save, the clip goes to the share view
 * model's clip sharer, after the storage permission where the device asks for it.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun SaveToDeviceButton(button: InputButton<AuthCallback>, modifier: Modifier) {
    val shareViewModel: ShareViewModel = viewModel()
    val destination = remember { shareViewModel.buildClipSharer() }
    val permissionState = rememberExternalStoragePermission { button.onClick(destination) }
    TextButton(
        onClick = {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) permissionState.launchPermissionRequest() else button.onClick(destination)
        },
        modifier = modifier,
        enabled = button.isEnabled,
    ) {
        Text(button.title ?: button.icon?.accessibilityText.orEmpty(), color = AppColors.textPrimary)
    }
}

@Composable
private fun ClipPlaceholder(clip: ClipElement) {
    Box(Modifier.fillMaxSize()) {
        when (clip) {
            is ClipElement.Available -> AsyncImage(clip.video.thumbnailUrl, null, Modifier.fillMaxSize())
            is ClipElement.Thumbnail -> AsyncImage(clip.thumbnailUrl, clip.loadingBarAccessibilityText, Modifier.fillMaxSize())
            is ClipElement.Unavailable -> Text(clip.text, Modifier.align(Alignment.Center), color = Color.White)
        }
    }
}

/**
 * The current clip's player and its buttons. What the player reports goes back to the clip's
 * video player as the matching command.
 */
@Composable
private fun AvailableClip(clip: ClipElement.Available, electraPlayerManager: ElectraPlayerManager, showButtons: Boolean, editSheetHeight: Dp) {
    val video = clip.video
    var playerState by remember(video.stableUrlId) { mutableStateOf(PlaybackState.INIT) }
    val onPlayerStateChange: (PlaybackState) -> Unit = { newState ->
        if (newState != playerState) {
            playerState = newState
            when (newState) {
                PlaybackState.PLAYING -> PlayerCommand.Start
                PlaybackState.PAUSED -> PlayerCommand.Paused()
                PlaybackState.STOPPED, PlaybackState.STOPPED_IN_BACKGROUND -> PlayerCommand.Stop
                PlaybackState.ERROR -> PlayerCommand.Reset
                PlaybackState.INIT, PlaybackState.RESUME -> null
            }?.let { video.videoPlayer.updateStatus(it) }
        }
    }
    // The player reports its states through the manager while this clip is shown.
    DisposableEffect(electraPlayerManager, video.stableUrlId) {
        val previous = electraPlayerManager.onStateChanged
        electraPlayerManager.onStateChanged = onPlayerStateChange
        onDispose { electraPlayerManager.onStateChanged = previous }
    }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val density = LocalDensity.current
        val size = with(density) { Size(maxWidth.toPx(), maxHeight.toPx()) }
        // Stickers are placed in the viewport's pixels, so the clip learns its size.
        LaunchedEffect(size) { clip.setViewPortSizeHandler(app.norleria.Size(size.width, size.height)) }
        PlayerView(
            modifier = Modifier.fillMaxSize(),
            electraPlayerManager = electraPlayerManager,
            thumbnailUrl = video.thumbnailUrl,
            thumbnailSize = size,
            videoUrl = video.url,
            startTimeSecs = video.startTimeMilliseconds / 1000.0,
            endTimeSecs = video.endTimeMilliseconds / 1000.0,
            playerState = playerState,
            muted = video.isMuted,
            displayMode = clip.displayMode,
            // The player loops in edit mode, while the trim widget is shown.
            showControls = false,
            autoPlay = clip.editTrimWidget != null,
            currentTimeSecs = video.startTimeMilliseconds / 1000.0,
            videoUrlId = video.stableUrlId,
            loopCount = video.playbackLoopLimit.toInt(),
            onPlayerStateChange = onPlayerStateChange,
        )
        clip.videoStickerOverlay?.let { StickerLayer(it, clip.displayMode, DpSize(maxWidth, maxHeight)) }
        if (showButtons) {
            Row(Modifier.align(Alignment.TopEnd)) {
                clip.topRightActionButtons.forEach { ViewerButton(it) }
            }
            clip.bottomLeftActionButton?.let { ViewerButton(it, Modifier.align(Alignment.BottomStart).padding(bottom = editSheetHeight)) }
            Column(Modifier.align(Alignment.BottomEnd).padding(bottom = editSheetHeight).padding(8.dp)) {
                clip.bottomRightText?.let { Text(it, color = Color.White) }
            }
            // The trim widget shows while editing, when the edit sheet covers the clip's bottom and the viewer's
            // buttons (48 dp touch targets) stand above it: the slider sits above them.
            clip.editTrimWidget?.let { TrimSlider(it, Modifier.align(Alignment.BottomCenter).padding(bottom = editSheetHeight + 48.dp)) }
        }
    }
}

/** The edit sheet's height: ClipEditControls' buttons (48 dp touch targets) and 8 dp padding above and below. */
private val EditSheetHeight = 64.dp

/**
 * The clip's trim widget on the range slider, which works on fractions of the clip: a moved range
 * goes back to the widget in milliseconds, a trimmed end to that end's handler.
 * The slider adds each drag delta to the ends it was last drawn with, while the new trim comes back
 * through the view model a frame or more later; so a drag keeps its ends here (in milliseconds), adds
 * each delta to them and hands them on, and the trim's own ends hold again once the drag ends.
 */
@Composable
private fun TrimSlider(trim: Trim, modifier: Modifier) {
    val total = trim.totalDuration.toFloat()
    var dragged by remember { mutableStateOf<Range<Float>?>(null) }
    val drawn = dragged ?: Range(trim.startPoint.timestamp.toFloat(), trim.endPoint.timestamp.toFloat())
    val min = drawn.lower / total
    val max = drawn.upper / total
    RangeSliderController(
        modifier = modifier,
        min = min,
        max = max,
        endValue = 1f,
        startString = trim.startPoint.timestampLabel,
        startAccessibilityString = trim.startPoint.accessibilityValue,
        endString = trim.endPoint.timestampLabel,
        endAccessibilityString = trim.endPoint.accessibilityValue,
        slideBoxAccessibilityString = trim.accessibilityTitle,
        slideBoxAccessibilityHint = trim.accessibilitySlideHint,
        lengthString = trim.trimmedDurationLabel,
        lengthAccessibilityString = trim.accessibilityValue,
        onUserEditing = { editing -> if (!editing) dragged = null },
        // A moved range keeps its length inside the clip, as the widget keeps it.
        onRangeMovement = { start, _ ->
            val ends = dragged ?: drawn
            val length = ends.upper - ends.lower
            val lower = (ends.lower + (start - min) * total).coerceIn(0f, (total - length).coerceAtLeast(0f))
            dragged = Range(lower, lower + length)
            trim.rangeActionHandler(Range(lower.toLong(), (lower + length).toLong()))
        },
        // A trimmed end stays inside the clip and keeps the trim's minimum length from the other end.
        onTrim = { side, start, end ->
            val ends = dragged ?: drawn
            when (side) {
                GripSide.LEFT -> {
                    val ms = (ends.lower + (start - min) * total).coerceAtMost(ends.upper - trim.minimumDurationMs).coerceAtLeast(0f)
                    dragged = Range(ms, ends.upper)
                    trim.startPoint.timestampActionHandler(ms.toLong())
                }
                GripSide.RIGHT -> {
                    val ms = (ends.upper + (end - max) * total).coerceAtLeast(ends.lower + trim.minimumDurationMs).coerceAtMost(total)
                    dragged = Range(ends.lower, ms)
                    trim.endPoint.timestampActionHandler(ms.toLong())
                }
            }
        },
        startGripAccessibility = trim.startPoint.accessibilityTitle,
        startGripAccessibilityHint = trim.startPoint.accessibilitySwipeHint,
        endGripAccessibility = trim.endPoint.accessibilityTitle,
        endGripAccessibilityHint = trim.endPoint.accessibilitySwipeHint,
    )
}
