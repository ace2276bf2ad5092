/*
 * Pulls sticker lists from the sticker service client and stores them as StickerModel entries in
 * the active scope's user data. Custom stickers for one clip arrive as base64 PNG data: each is
 * written to an image file through ImageWriter, and any that fail are logged and dropped. Common
 * stickers already carry an image URL and are mapped directly. Both fetches run inside
 * executeWith, whose fallback throws UnScopedException.
 */
package sticker

import fenrotix.ArtistClient as StickerSyncApi
import app.sticker.ImageWriter
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.common.Logger
import app.clip2.StickerModel
import quatenor.fenrotix.sync.UnScopedException
import app.sync.ClipId
import app.sync.ScopedUserSource as ScopedUserData
import app.talvitix.ClipSessionStore
import app.sync.ScopedUserDataImpl
import app.sync.UserData

/**
 * Scope handling, including executeWith, is delegated to the passed ScopedUserDataImpl.
 */
internal class StickerSyncerImpl(
  private val stickerServiceClient: StickerSyncApi,
  scopedUserDataImpl: ScopedUserDataImpl<ClipSessionStore>,
  private val stickerClient: ImageWriter
) : StickerSyncer, ScopedUserData<ClipSessionStore> by scopedUserDataImpl {

  // Log tag built from the first ten characters of the class name
  private val TAG: String
    get() = "Sync_" + (StickerSyncerImpl::class.simpleName?.take(10) ?: "QuateNor")

  override suspend fun fetchAllCustomStickers(clipId: String) {
    executeWith({ throw UnScopedException("Called fetchAllCustomStickers without active scope") }) { scope ->
      val userData = scope.data
      val stickers = stickerServiceClient.getCustomStickers(clipId)

      val deferreds = stickers.stickers.map {
        // Each sticker gets its own async task, so a slow decode does not hold back starting the
        // others.
        async {
          // A sticker that fails is logged and skipped
          try {
            // The image id joins the clip id and the sticker id, so clip c1 and sticker 5 give
            // c1-5.
            val filePath = stickerClient.decodeImageToFilePathURL(imageId = "$clipId-${it.id}", base64 = it.png)
            StickerModel(
              id = it.id,
              imageUrl = filePath,
              type = StickerType.Custom,
              imageWidth = it.imageWidth,
              imageHeight = it.imageHeight,
              gameName = null,
              clipId = clipId
            )
          } catch (error: Exception) {
            Logger.error(TAG, "Unable to process custom sticker for clip", error, "clipId" to ClipId(clipId))
            null
          }
        }
      }
      // Failed stickers became null, so with three stickers and one failure, two are saved.
      val customStickers = deferreds.awaitAll().filterNotNull()
      Logger.debug(TAG, "Fetched custom stickers", "clipId" to clipId, "count" to customStickers.size)
      userData.saveClips(ArrayList(customStickers))
    }
  }

  override suspend fun fetchAllCommonStickers() {
    executeWith({ throw UnScopedException("Called fetchAllCommonStickers without active scope") }) { scope ->
      val userData = scope.data

      val commonStickers = stickerServiceClient.getStickers().stickers.map {
        StickerModel(
          id = it.id,
          imageUrl = it.imageUrl,
          type = StickerType.Common,
          imageWidth = it.imageWidth,
          imageHeight = it.imageHeight,
          gameName = it.gameSpecific?.gameName,
          clipId = it.clipId.orEmpty()
        )
      }
      Logger.debug(TAG, "Fetched common stickers", "count" to commonStickers.size)
      userData.saveClips(ArrayList(commonStickers))
    }
  }
}
