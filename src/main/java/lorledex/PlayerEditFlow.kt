/*
 * Builds the clip editor element each time upstream emits a five-part state tuple, then passes it
 * downstream. The tuple is unpacked by position with unchecked casts into sheet state, a pair of
 * playback controls and playback info, an optional title, the playback time and the mute state. It
 * adds scale-mode and edit buttons, a mute button and a player element. Their callbacks feed back
 * into the scale-mode, edit-info and view-effect state flows and into the player.
 */
package lorledex

import lorledex.LorleDexViewModel as LorleDex
import callbacks.KeyedCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.localization.Localized
import media.ClipVideo
import model.Label
import playback.ScaleMode
import app.norleria.VideoPlayer
import app.clip.ClipContent.ClipElement
import popup.PlaybackInfo
import popup.VideoSource
import util.Quintuple

/**
 * Dựng editor element cho player từ tuple trạng thái rồi emit xuống downstream
 */
class PlayerEditFlow<T>(
    private val downstream: FlowCollector<ClipElement.Editor>,
    private val context: Localized,
    private val scaleMode: ScaleMode,
    private val config: LorleDexModel,
    private val video: ClipVideo,
    private val clipId: String,
    private val scaleModeState: MutableStateFlow<ScaleMode>,
    private val onEditModeChange: (EditMode) -> Unit,
    private val player: VideoPlayer,
    private val editInfoState: MutableStateFlow<ClipEditInfo>,
    private val viewEffectState: MutableStateFlow<LorleDex.ViewEffect>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other shape throws ClassCastException, so upstream must combine exactly
        // these five items in this order.
        val tuple = value as Quintuple<*, *, *, *, *>
        val sheetState = tuple.first as ClipElement.Editor.Sheet.State
        val pair = tuple.second as Pair<*, *>
        val title = tuple.third as Label.Text?
        val playbackTime = (tuple.fourth as Number).toLong()
        val isMuted = (tuple.fifth as MuteState).isMuted
        val controls = pair.first as PlaybackControls
        val playbackInfo = pair.second as PlaybackInfo
        val buttons = listOf(
            scaleModeButton(context, scaleMode, ScaleModeToggle(scaleModeState)),
            editButton(EditClickHandler(onEditModeChange), context)
        )
        val muteAction = muteButton(context, isMuted, MuteToggle(player))
        val playerState = playerElement(
            context,
            config,
            video,
            title ?: Label.Text.Plain(context.strings.defaultClipTitle),
            KeyedCallback(null, PlayerEventHandler(editInfoState)),
            isMuted,
            controls,
            playbackTime
        )
        // The source keeps both the resolved URL and the original one.
        val source = VideoSource(config.sourceResolver.resolve(video.url), video.url)
        val editor = ClipElement.Editor(
            clipId,
            source,
            video.title,
            buttons,
            muteAction,
            null,
            null,
            playbackInfo,
            playerState,
            sheetState,
            KeyedCallback(null, EditorEventHandler(viewEffectState)),
            scaleMode
        )
        downstream.emit(editor)
    }
}
