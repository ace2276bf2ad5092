/*
 * Runs sticker sync requests for scoped user data. performSync maps each StickerSyncType to one of
 * two injected callable references, and onSyncFailed logs a warning with the failed request
 * attached. The base class receives the properties and Dispatchers.IO.
 */
package sticker

import app.common.logger
import app.common.warnWithCause
import app.norleria.TagResolver
import app.sync.CommonStickersRef
import app.sync.CustomStickersRef
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.UserData
import kotlinx.coroutines.Dispatchers

internal class StickerSyncHandler(
    private val fetchStickers: CommonStickersRef,
    private val syncStickers: CustomStickersRef,
    properties: ScopedUserDataImpl<*>,
) : ScopedLaunchHolder<StickerSyncType, UserData<*>>(
    properties,
    Dispatchers.IO,
) {

  /**
   * The when is exhaustive over the sealed type, so a new subtype needs a new branch here; the
   * data argument goes unused.
   */
  override suspend fun performSync(item: StickerSyncType, data: UserData<*>) {
    return when (item) {
      StickerSyncType.AllStickers -> fetchStickers()
      is StickerSyncType.CustomStickers -> syncStickers(item.clipId)
    }
  }

  companion object {
    private val TAG by TagResolver()
  }

  override fun onSyncFailed(item: StickerSyncType, data: UserData<*>?, cause: Throwable) {
    // Logs without rethrowing; the tag keeps at most ten characters of TAG, or "QuateNor" when
    // TAG is null.
    logger.warnWithCause(
        tag = "Sync_${TAG?.take(10) ?: "QuateNor"}",
        message = "Unable to fetch stickers",
        cause = cause,
        pairs = *arrayOf("stickerSyncType" to item)
    )
  }

}
