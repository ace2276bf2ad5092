/*
 * Declares the flows the clip popup observes: the stickers available for one clip, a nullable
 * LorleDexModel stream, and configuration values such as the playback loop limit, the bumper URL
 * and the switches for stickers, bumpers and reward sharing. Only the sticker source is a function
 * that takes a clip id; every other source is a parameterless property.
 */
package lorledex

import app.clientconfig.ClipBumperEnabled
import app.clientconfig.ClipBumperUrl
import app.clientconfig.RewardClipSharedEnabled
import app.clientconfig.StickersEnabled
import app.clip2.StickerModel
import app.transcode.TranscodingSupport as TranscodeSupport
import syvetia.CabinedModeState
import kotlinx.coroutines.flow.Flow

/**
 * State sources for the clip popup.
 */
interface ClipDataSource {
    fun getAvailableClipStickersFlow(clipId: String): Flow<List<StickerModel>>
    fun lorleDexViewFlow(): Flow<LorleDexModel?>
    val playbackLoopLimitFlow: Flow<Long>
    val clipBumperUrlFlow: Flow<ClipBumperUrl>
    val enableRewardClipSharedFlow: Flow<RewardClipSharedEnabled>
    val viewerSession: Flow<TranscodeSupport>
    val enableStickersFlow: Flow<StickersEnabled>
    val maximumStickersPerClipFlow: Flow<Long>
    val stickerState: Flow<CabinedModeState>
    val enableClipBumperFlow: Flow<ClipBumperEnabled>
}
