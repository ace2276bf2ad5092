/*
 * Builds the models behind the clip popup: a preparing overlay with a cancel button, a download
 * model, and a transcode model that adds trim, size, sticker and token data. The last two take the
 * same first seven values from the clip view and model. A model property decides whether a clip
 * needs processing before use.
 */
package lorledex

import app.clip2.LorleDexView
import app.clip.PreparingOverlay
import app.localization.LocalizedStrings2 as PopupContext
import app.transcode2.DownloadClipModel
import app.transcode2.LocalTranscodingParams as ExtendedLorleDexSettings
import app.transcode2.TranscodeClipModel
import app.mapper.ClipMapper
import app.mapper.ClipModelMapper
import analytics.AnalyticsTracker
import ui.button.Button2
import app.sticker.KeyedThunk
import unnamed.appendToken

/**
 * progress is passed to the overlay unchanged and may be null; the button is always enabled, and
 * tapping it runs onCancel through a ResetAction.
 */
internal fun createPlayerItem(
    content: PopupContext,
    progress: Float?,
    onCancel: () -> Unit
): PreparingOverlay {
    return PreparingOverlay(
        content.resources.overlayTitle(),
        progress,
        Button2(
            content.resources.overlayButtonLabel(),
            style = Button2.ButtonStyle.PlainStyle,
            isEnabled = true,
            clickHandler = KeyedThunk(null, ResetAction(onCancel))
        )
    )
}

internal fun createContentPopupState(
    clip: LorleDexView,
    content: LorleDexModel,
    clipBumperUrl: String?,
    sync: suspend (String) -> Unit,
    context: PopupContext
): DownloadClipModel {
    // The origin id falls back to the clip's own id when the clip has no origin, and a missing
    // streaming JWT is appended as an empty token.
    return DownloadClipModel(
        clip.originClipId ?: clip.clipId,
        clip.clipId,
        clip.clipType,
        clip.streamingRawUrl.appendToken(clip.streamingJwt.orEmpty()),
        ClipMapper.localizedName(ClipModelMapper.toGameType(clip), context),
        content.isTutorialVideo,
        clipBumperUrl,
        sync
    )
}

internal fun createFullContentState(
    clip: LorleDexView,
    content: LorleDexModel,
    clipBumperUrl: String?,
    streamingToken: String,
    downloadToken: String,
    sync: suspend (String) -> Unit,
    controller: AnalyticsTracker,
    context: PopupContext
): TranscodeClipModel {
    // The local transcoding parameters carry the edit window and download size, so the transcode
    // step can use the trim and output size.
    return TranscodeClipModel(
        clip.originClipId ?: clip.clipId,
        clip.clipId,
        clip.clipType,
        clip.streamingRawUrl.appendToken(clip.streamingJwt.orEmpty()),
        ClipMapper.localizedName(ClipModelMapper.toGameType(clip), context),
        content.isTutorialVideo,
        clipBumperUrl,
        ExtendedLorleDexSettings(
            clip.durationMilliseconds,
            clip.editStartTimeMilliseconds,
            clip.editEndTimeMilliseconds,
            clip.downloadDimensionsWidth,
            clip.downloadDimensionsHeight
        ),
        streamingToken,
        downloadToken,
        content.clipStickers,
        sync,
        controller
    )
}

/**
 * The order of the checks matters. An unedited clip, whose id equals its origin id, gives false
 * even if it has stickers. For an edited clip, any sticker gives true. Otherwise the trim decides:
 * on a 10000 ms clip, 0 to 10000 gives false and 0 to 5000 gives true. A null start with a set end
 * skips both trim checks and gives true.
 */
internal val LorleDexModel.isPlayable: Boolean?
    get() {
        val clip = lorleDexView
        return if (clip == null) {
            // no clip
            null
        } else if (clip.clipId == clip.originClipId) {
            // original clip
            false
        } else if (clipStickers.isNotEmpty()) {
            // edited clip with stickers
            true
        } else if (clip.editStartTimeMilliseconds == null && clip.editEndTimeMilliseconds == null) {
            // edited clip without trimmed
            false
        } else if (clip.editStartTimeMilliseconds == 0L && clip.editEndTimeMilliseconds == clip.durationMilliseconds) {
            // trim spans the whole clip
            false
        } else {
            // edited clip with a partial trim
            true
        }
    }
