/*
 * Builds, for one set of localized strings, a flow of content player elements for the clip editor.
 * A trim-widget flow is derived from the edit info's start and end times. The widget's handles and
 * reset action write new times back into clipEditInfoState. Each share target restarts, through
 * flatMapLatest, a combination of the player, the trim widget, the player size, the playback
 * position and the toggle events. Each combined state is wrapped in an element whose callbacks
 * write back into those same state flows.
 */
package lorledex

import app.sticker.KeyedFunction
import app.clip2.LorleDexView
import app.buffer.SendableFlow
import flowutil.combineAll
import app.support.DecimalFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.localization.LocalizedStrings2
import app.localization.FenrotixStrings2
import lorledex.MuteState
import app.norleria.VideoPlayer
import app.sharetarget.ShareTarget
import app.clip.Trim

class EditPlayerFlow(
    private val clipEditInfoFlow: Flow<ClipEditInfo>,
    private val stickerSheetVisibility: Flow<StickerSheetVisibility>,
    private val shareTargetFlow: MutableStateFlow<ShareTarget>,
    private val clipEditInfoState: MutableStateFlow<ClipEditInfo>,
    private val trimController: LorleDexView,
    private val muteState: MutableStateFlow<MuteState>,
    private val playerSize: MutableStateFlow<VideoPlayer.Size>,
    private val playbackPosition: Flow<Long>,
    private val toggleEvents: SendableFlow<ToggleEvent>,
    private val playerConfig: ContentPlayerConfig,
    private val title: String,
    private val clipActionHandler: (ClipAction) -> Unit
) : suspend (LocalizedStrings2) -> Flow<ContentPlayerElement> {
    /**
     * Nothing is collected here; the function only assembles cold flow chains that run when the
     * returned flow is collected.
     */
    override suspend fun invoke(localizedstrings: LocalizedStrings2): Flow<ContentPlayerElement> {
        // The trim widget is left out while the sticker sheet is visible.
        val editTrimWidgetFlow = clipEditInfoFlow
            .map { TimeRange(it.startTimeMilliseconds, it.endTimeMilliseconds) }
            .distinctUntilChanged()
            .combine(stickerSheetVisibility) { range, visibility ->
                if (visibility.isVisible) {
                    // The range stays in the pair even while the widget is hidden, so the later
                    // distinctUntilChanged still passes range changes along.
                    range to null
                } else {
                    val resources = localizedstrings.resources
                    // The duration is read from trimController each time a pair is built, not
                    // taken from the edit info.
                    val duration = trimController.durationMilliseconds
                    // The length is end minus start. For example, a start of 1500 and an end of
                    // 4000 give 2500 ms, which is converted to seconds and formatted with one
                    // decimal.
                    val lengthText = resources.formatSecondsShort(
                        DecimalFormatter.formatDecimals(1, FenrotixStrings2.millisToSecondsDouble(range.end - range.start))
                    )
                    val start = range.start
                    // The handle callback only caps the position at the duration, so 9000 against
                    // a duration of 8000 stores 8000. It copies the current edit info, which keeps
                    // every other field.
                    val startHandle = Trim.Handle(
                        start,
                        resources.formatSecondsShort(
                            DecimalFormatter.formatDecimals(1, FenrotixStrings2.millisToSecondsDouble(start))
                        ),
                        resources.startHandleLabel,
                        resources.startHandleHint,
                        resources.formatSeconds(
                            DecimalFormatter.formatDecimals(1, FenrotixStrings2.millisToSecondsDouble(range.start))
                        ),
                        resources.startHandleAction,
                        KeyedFunction(null) { position: Long ->
                            clipEditInfoState.value = clipEditInfoState.value.copy(
                                startTimeMilliseconds = position.coerceAtMost(trimController.durationMilliseconds)
                            )
                        }
                    )
                    val end = range.end
                    // The end handle mirrors the start handle: same formatting and same cap, but
                    // it writes endTimeMilliseconds.
                    val endHandle = Trim.Handle(
                        end,
                        resources.formatSecondsShort(
                            DecimalFormatter.formatDecimals(1, FenrotixStrings2.millisToSecondsDouble(end))
                        ),
                        resources.endHandleLabel,
                        resources.endHandleHint,
                        resources.formatSeconds(
                            DecimalFormatter.formatDecimals(1, FenrotixStrings2.millisToSecondsDouble(range.end))
                        ),
                        resources.endHandleAction,
                        KeyedFunction(null) { position: Long ->
                            clipEditInfoState.value = clipEditInfoState.value.copy(
                                endTimeMilliseconds = position.coerceAtMost(trimController.durationMilliseconds)
                            )
                        }
                    )
                    // The Trim bundles the full duration, the selected length, both handles and a
                    // range description built from the start and end seconds.
                    val trim = Trim(
                        duration,
                        lengthText,
                        startHandle,
                        endHandle,
                        resources.trimTitle,
                        resources.trimHint,
                        resources.formatTrimRange(
                            DecimalFormatter.formatDecimals(1, FenrotixStrings2.millisToSecondsDouble(range.start)),
                            DecimalFormatter.formatDecimals(1, FenrotixStrings2.millisToSecondsDouble(range.end))
                        ),
                        resources.trimResetLabel,
                        KeyedFunction(null) {
                            // Reset selects the whole clip, from 0 to the duration read at the
                            // moment reset is invoked.
                            clipEditInfoState.value = clipEditInfoState.value.copy(
                                startTimeMilliseconds = 0L,
                                endTimeMilliseconds = trimController.durationMilliseconds
                            )
                        }
                    )
                    range to trim
                }
            }
            .distinctUntilChanged()
        // A new share target cancels the previous inner combination. The trim bounds and the label
        // below are read once per share target, so they do not follow later trimController changes
        // until the target changes.
        return shareTargetFlow.flatMapLatest { shareTarget ->
            val trimStart = trimController.trimStartMilliseconds ?: 0L
            // A missing trim start is treated as 0 and a missing trim end as the clip duration.
            val trimEnd = trimController.trimEndMilliseconds ?: trimController.durationMilliseconds
            val playerLabel = localizedstrings.resources.contentPlayerLabel
            // This callback replaces the whole edit info state rather than copying single fields.
            val onClipEditInfoChange: (ClipEditInfo) -> Unit = { clipEditInfoState.value = it }
            // The player part is rebuilt only when the clip id or the mute state changes, so edits
            // to the times alone do not create a new ContentPlayer.
            combineAll(
                clipEditInfoState
                    .map { it.clipId }
                    .distinctUntilChanged()
                    .combine(muteState) { clipId, mute ->
                        ContentPlayer(
                            clipId,
                            mute,
                            trimStart,
                            trimEnd,
                            shareTarget,
                            playerLabel,
                            onClipEditInfoChange,
                            clipEditInfoState
                        )
                    },
                editTrimWidgetFlow,
                playerSize,
                playbackPosition,
                toggleEvents.asFlow()
            ).map { state ->
                ContentPlayerElement(
                    state,
                    localizedstrings,
                    shareTarget,
                    playerConfig,
                    trimController,
                    title,
                    onShareTargetChange = { shareTargetFlow.value = it },
                    // Every action from the element is handled as a clip deletion.
                    onClipAction = { clipActionHandler(ClipAction.DeleteClip) },
                    onToggle = { toggleEvents.send(it) },
                    onPlayerSizeChange = { playerSize.tryEmit(it) },
                    onMuteStateChange = { muteState.value = it }
                )
            }
        }
    }
}
