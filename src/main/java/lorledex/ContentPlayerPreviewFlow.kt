/*
 * Assembles the video preview element for a clip from the preview inputs: action buttons, a mute
 * control, a player item and localized date lines. Most callbacks write into the shared holders
 * passed to the constructor (clipState, favoriteAction, playerFlagState, playerStateFlow,
 * detailsState), and delete goes to onAction. Before returning the preview it records one
 * analytics event. Each call rebuilds everything from its inputs, and the class keeps only its
 * constructor references.
 */
package lorledex

import analytics.AnalyticsTracker
import app.clip.ClipContent
import app.clip.sync.ClipFavorite
import app.clip.sync.ClipSaveStatusRepository
import app.clip2.LorleDexView
import app.localization.LocalizedStrings2
import app.localization.formatTime
import app.norleria.VideoPlayer
import app.sharetarget.ShareTarget
import app.sticker.KeyedFunction
import app.sync.ValueFlowHolder
import app.common.PreviewInputs
import app.common.SparkLog
import app.clip.GameInfo
import app.clip.sync.ClipType
import app.norleria.Size
import app.buffer.SendableFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.TimeUnit

/**
 * Builds the video player preview portion of clip content.
 *
 * Returns a [ClipContent.ClipElement.Preview], or a [ClipContent.ClipElement.Thumbnail]
 * when the streaming URL has expired.
 */
class ContentPlayerPreviewFlow(
    private val currentShareTarget: ShareTarget,
    private val onAction: (ContentPlayerElementAction) -> Unit,
    private val trim: ClipEditInfo?,
    private val clipId: String,
    private val clipOriginal: ShareTarget,
    private val analytics: AnalyticsTracker,
    private val clipState: MutableStateFlow<ShareTarget?>,
    private val favoriteAction: ValueFlowHolder<ClipFavorite>,
    private val playerFlagState: SendableFlow<MuteState>,
    private val playerStateFlow: MutableStateFlow<VideoPlayer.PlayerState?>,
    private val detailsState: MutableStateFlow<Size?>,
) {
    @Suppress("CyclomaticComplexMethod", "LongParameterList")
    suspend operator fun invoke(
        localized: LocalizedStrings2,
        inputs: PreviewInputs,
    ): ClipContent.ClipElement? {
        // Destructuring relies on the component order of PreviewInputs: data, stickers,
        // playerState, durationMs, isMuted, saveStatus.
        val (data, stickers, playerState, durationMs, isMuted, saveStatus) = inputs
        // Both casts throw ClassCastException if the data pair holds other types, so callers must
        // pair a LorleDexModel with a LorleDexView, in that order.
        val clipInfo = data.first as LorleDexModel
        val clip = data.second as LorleDexView

        // Only the read-only branch below uses this share action; the editable branch builds its
        // own action with the same arguments.
        val shareAction = createShareAction(
            localized = localized,
            clip = currentShareTarget,
            select = { clipState.value = it },
        )

        // Editable, non-tutorial clips get favorite, share and, only while no save is in progress,
        // delete; for example, a clip that is being saved shows just favorite and share.
        val buttons = if (!clipInfo.isReadOnly && !clipInfo.isTutorialVideo) {
            listOfNotNull(
                createToggleAction(
                    localized = localized,
                    clip = ClipFavorite(
                        clipId = clip.originClipId,
                        isOn = clip.favorite == true,
                    ),
                    select = favoriteAction::emit,
                ),
                createShareAction(
                    localized = localized,
                    clip = currentShareTarget,
                    select = { clipState.value = it },
                ),
                if (saveStatus == ClipSaveStatusRepository.SaveStatus.NotSaving) {
                    createDeleteAction(
                        select = onAction,
                        localized = localized,
                    )
                } else {
                    null
                },
            )
        } else {
            // Read-only or tutorial clips put share first and add favorite only for non-tutorial
            // clips, so a tutorial video shows share alone.
            mutableListOf(shareAction).apply {
                if (!clipInfo.isTutorialVideo) {
                    add(
                        createToggleAction(
                            localized = localized,
                            clip = ClipFavorite(
                                clipId = clip.originClipId,
                                isOn = clip.favorite == true,
                            ),
                            select = favoriteAction::emit,
                        ),
                    )
                }
            }
        }

        // The mute control reflects the current isMuted input and emits the chosen MuteState to
        // playerFlagState.
        val controlsElement = createFlagAction(
            localized = localized,
            isMuted = isMuted,
            select = { muteState -> playerFlagState.emit(muteState) },
        )

        // A null playerState falls back to Initial, built from the current locale. Player state
        // changes go to playerStateFlow through tryEmit, which on a MutableStateFlow sets the
        // value without suspending. A null trim leaves clipRange null; otherwise its start and end
        // milliseconds become the range.
        val player = createPlayerItem(
            localized = localized,
            data = clipInfo,
            clip = clip,
            playerState = playerState ?: VideoPlayer.PlayerState.Initial(localized.resources.currentLocale()),
            onPlayerStateChange = KeyedFunction(null) { playerStateFlow.tryEmit(it) },
            isMuted = isMuted,
            clipRange = trim?.let { clipRange ->
                TimeRange(clipRange.startTimeMilliseconds, clipRange.endTimeMilliseconds)
            },
            duration = durationMs,
        )

        val streamingUrlExpiresAtMs = clip.streamingUrlExpiresAtMilliseconds
        // A null expiry never counts as expired, but an expiry equal to the current wall-clock
        // time does: expiresAt 5000 with now 5000 returns the thumbnail, which skips analytics and
        // leaves the player and buttons built above unused.
        if (streamingUrlExpiresAtMs != null && streamingUrlExpiresAtMs <= System.currentTimeMillis()) {
            SparkLog.d(
                "Showing Thumbnail instead of Preview because streamingUrl has expired.",
                "clipId" to clip.clipId,
                "expiresAt" to streamingUrlExpiresAtMs,
            )
            return ClipContent.ClipElement.Thumbnail(
                id = clipId,
                image = clip.thumbnailRawUrl.appendToken(clip.thumbnailJwt),
                capturedAt = localized.resources.currentLocale(),
                origin = clipOriginal,
            )
        }

        // This checks the raw input state, not the defaulted one above, so a null playerState
        // takes the page-view branch. Both timestamps come from System.nanoTime, a monotonic clock
        // converted to milliseconds, not wall-clock time.
        if (playerState is VideoPlayer.PlayerState.Idle) {
            analytics.trackVideoClip(
                id = clip.clipId,
                viaFeature = clip.clipType ?: ClipType.Simple,
                beginTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()),
            )
        } else {
            analytics.trackPageView(now = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()))
        }

        return ClipContent.ClipElement.Preview(
            id = clipId,
            info = GameInfo(
                icon = clipInfo.gameIcons.iconUrl(clip.gameName),
                name = clip.gameName,
            ),
            title = clip.accountDisplayName,
            controls = buttons,
            footer = controlsElement,
            subtitle = if (clipInfo.isTutorialVideo) {
                null
            } else {
                localized.resources.formatSubtitleDate(
                    date = localized.toUpperCaseLocalized(
                        LocalizedStrings2.dateOf(
                            clip.originCreatedAtMilliseconds,
                            LocalizedStrings2.DateFormats(
                                localized.resources.shortDateFormat(),
                                localized.resources.longDateFormat(),
                            ),
                        ),
                    ),
                    time = formatTime(clip.originCreatedAtMilliseconds),
                )
            },
            capturedAt = localized.resources.formatDate(
                date = localized.toUpperCaseLocalized(
                    LocalizedStrings2.dateOf(
                        clip.originCreatedAtMilliseconds,
                        LocalizedStrings2.DateFormats(
                            localized.resources.shortDateFormat(),
                            localized.resources.longDateFormat(),
                        ),
                    ),
                ),
                time = formatTime(clip.originCreatedAtMilliseconds),
            ),
            description = null,
            player = player,
            stickers = stickers,
            select = KeyedFunction(null) { detailsState.value = it },
            origin = currentShareTarget,
        )
    }
}
