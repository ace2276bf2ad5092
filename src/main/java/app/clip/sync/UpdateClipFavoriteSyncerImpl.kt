/*
 * Sets a clip's favorite flag for the user data in the delegated scope. It looks the clip up
 * locally, sends the flag to the gallery client, then writes it to the local repository. The first
 * lambda passed to executeWith throws UnScopedException.
 */
package app.clip.sync

import app.talvitix.ClipRepository
import app.common.Logger
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeout
import quatenor.fenrotix.sync.UnScopedException

internal class UpdateClipFavoriteSyncerImpl(
  private val galleryServiceClient: GalleryServiceClient,
  delegate: ScopedUserDataImpl<ClipRepository>
) : ClipModelAction, ScopedUserSource<ClipRepository> by delegate {

  // "Sync_" followed by at most 10 characters of the resolved name, or the fallback name
  private val TAG: String
    get() = "Sync_" + (UpdateClipFavoriteSyncerImpl::class.simpleName?.take(10) ?: "QuateNor")

  override suspend fun handle(clip: ClipFavorite) {
    executeWith({ throw UnScopedException("Called updateClipFavorite without active scope") }) { userData ->
      val clipRepository = userData.data
      val accountId = userData.accountId
      val currentClip = clipRepository.getClip(clip.clipId).firstOrNull()

      if (currentClip == null) {
        Logger.warn(TAG, "Cannot update clip favorite locally since the clip does not exist", "clipId" to clip.clipId)
        // A missing clip is only logged, so nothing is sent and nothing is thrown.
        return@executeWith
      }

      try {
        // The remote call and the local write share one 2000 ms limit. The local write runs only
        // after the remote call returns, so a remote failure leaves local state unchanged.
        withTimeout(2000L) {
          galleryServiceClient.deleteClip(accountId.value, clip.clipId, clip.favorite)
          clipRepository.setClipFavorite(currentClip.id, clip.favorite)
        }
      } catch (t: Throwable) {
        Logger.error(TAG, "Unable to markClipFavorite to ${clip.favorite}", t, "clipId" to clip.clipId)
        // The error is rethrown after logging so the caller still sees it.
        throw t
      }
    }
  }
}
