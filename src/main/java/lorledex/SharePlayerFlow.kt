/*
 * Produces a cold flow of playable, non-editable clip elements for one clip. Each combined change
 * of player state, viewport size and playback position yields a new element. That element carries
 * the built clip info, stickers scaled to the current viewport and a rectangle for the scaled
 * video. Its two callbacks write back into the same player state and viewport flows, so player and
 * layout updates loop back and trigger the next emission.
 */
package lorledex

import app.clip2.LorleDexView
import app.clip.ClipContent
import display.DisplayMode
import flows.combineTriple
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.localization.LocalizedStrings2 as LocalizedStrings
import app.norleria.Size
import app.norleria.VideoPlayer
import app.sticker.KeyedFunction

internal fun getSharePlayerFlow(
    localizedStrings: LocalizedStrings,
    playerStateFlow: MutableStateFlow<VideoPlayer.PlayerState?>,
    viewPortSizeFlow: MutableStateFlow<Size>,
    playbackState: Flow<Long>,
    lorleDexModel: LorleDexModel,
    lorleDexView: LorleDexView,
    volume: Boolean,
    mediaId: String,
    displayMode: DisplayMode
): Flow<ClipContent.ClipElement.Available> {
    val playerStateTriple = combineTriple(
        playerStateFlow,
        viewPortSizeFlow,
        playbackState
    )
    // Every collect starts its own collection of the combined flows; collectors share only the two
    // mutable state flows passed in.
    return object : Flow<ClipContent.ClipElement.Available> {
        override suspend fun collect(collector: FlowCollector<ClipContent.ClipElement.Available>) {
            playerStateTriple
                .collect { (playState, viewPortSize, playbackProgress) ->

                    val updatePlayerState = playState ?: VideoPlayer.PlayerState.Loading(
                        localizedStrings.resources.loadingMessage()
                    )

                    // tryEmit on a MutableStateFlow always succeeds, and a new state re-triggers
                    // the combined flow.
                    val onPlayerInitHandler = KeyedFunction(null) { state: VideoPlayer.PlayerState ->
                        playerStateFlow.tryEmit(state)
                    }

                    val videoInfo = buildClipInfo(
                        localizedStrings,
                        lorleDexModel,
                        lorleDexView,
                        updatePlayerState,
                        onPlayerInitHandler,
                        volume,
                        null,
                        playbackProgress,
                    )

                    // Missing download dimensions fall back to 0, which gives a 0 by 0 container
                    // size for scaling.
                    val videoWidth = lorleDexView.downloadDimensionsWidth?.toFloat() ?: 0f
                    val videoHeight = lorleDexView.downloadDimensionsHeight?.toFloat() ?: 0f
                    val containerViewPortSize = Size(
                        width = videoWidth,
                        height = videoHeight
                    )

                    val clipStickers = lorleDexModel.clipStickers

                    val scaledClipStickers = scaleClips(
                        clips = clipStickers,
                        containerViewPort = containerViewPortSize,
                        viewPort = viewPortSize,
                        displayMode = displayMode
                    )


                    // The float sizes are truncated to Long; for example, a width of 1920.0
                    // becomes 1920.
                    val clipVideoContainerRect = calculateScaledVideoRect(
                        videoContainerSize = viewPortSize,
                        videoWidth = videoWidth.toLong(),
                        videoHeight = videoHeight.toLong(),
                        displayMode = displayMode
                    )


                    // When no video rectangle can be computed, the overlay is null and no stickers
                    // are drawn.
                    val videoStickerOverlay = clipVideoContainerRect?.let {
                        ClipContent.ClipElement.Available.StickerOverlay
                            .NonEditableStickers(scaledClipStickers, it)
                    }

                    // Writing the viewport flow makes the next emission rescale the stickers; an
                    // equal size does not re-emit, since StateFlow skips equal values.
                    val onViewPortSizeChanged = KeyedFunction(null) { size: Size ->
                        viewPortSizeFlow.value = size
                    }

                    // Only the media id, clip info, sticker overlay, viewport callback and display
                    // mode are filled; the other positions are null or an empty list.
                    ClipContent.ClipElement.Available(
                        mediaId,
                        null,
                        null,
                        emptyList(),
                        null,
                        null,
                        null,
                        null,
                        videoInfo,
                        videoStickerOverlay,
                        onViewPortSizeChanged,
                        displayMode
                    ).let {
                        collector.emit(it)
                    }
                }
        }
    }
}
