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
    /**
     * This is the only source keyed by a clip; it emits the sticker list for clipId. Each member
     * exposes a Flow, so callers receive every later change.
     */
    fun observeClipList(clipId: String): Flow<List<StickerModel>>
    fun observeSettings(): Flow<LorleDexModel>
    fun observeSeekPosition(): Flow<Long>
    fun observeProfile(): Flow<ClipBumperUrl>
    fun observeSubscription(): Flow<RewardClipSharedEnabled>
    fun observeFeatures(): Flow<TranscodeSupport>
    fun observeAccess(): Flow<StickersEnabled>
    fun observeLastUpdated(): Flow<Long>
    fun observeConfig(): Flow<CabinedModeState>
    fun observeState(): Flow<ClipBumperEnabled>
}
