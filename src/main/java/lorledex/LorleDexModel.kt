package lorledex

import app.clip2.LorleDexView
import app.clip2.ClipStickerView
import app.clientconfig2.HostedAssets
import clips.filter.ClipsFilterState

/**
 * closeLorleDex is a lambda, so equality compares it by reference. Otherwise identical models
 * with different lambdas are not equal.
 */
data class LorleDexModel(
    val stableId: String,
    val originClipId: String?,
    val lorleDexView: LorleDexView?,
    val swipeableClips: List<SwipeableClip>?,
    val clipStickers: List<ClipStickerView>,
    val route: PopupItem.Route,
    val referer: Referer,
    val closeLorleDex: () -> Unit,
    val isReadOnly: Boolean,
    val isTutorialVideo: Boolean,
    val hostedAssets: HostedAssets,
    val dashVideoSupportEnabled: Boolean,
    val isSwipeableClipsEnabled: Boolean,
    val isWidescreenModeEnabled: Boolean,
    val clipFilterState: ClipsFilterState
)
