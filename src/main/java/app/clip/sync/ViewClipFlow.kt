/*
 * Marks one clip as viewed. It skips missing or already viewed clips, sets the local viewed flag,
 * then calls fetchClipMetadata for the account.
 */
package app.clip.sync

import app.talvitix.ClipRepository
import app.common.Logger
import app.sync.UserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class ViewClipFlow(
  private val clipId: String,
  private val scopedGalleryClient: ScopedGalleryClient
) {

  suspend operator fun invoke(scope: CoroutineScope, userData: UserData<ClipRepository>) {
    val (accountId, clipRepository) = userData
    val clip = clipRepository.getClip(clipId).firstOrNull()
    if (clip == null) {
      Logger.warn("Unable to find clip: $clipId. Cannot mark clip as viewed.")
      return
    }
    // Only an explicit true skips the update, so a null viewed value is treated as not viewed.
    if (clip.viewed == true) {
      return
    }

    clipRepository.setClipViewed(clip.id)
    scopedGalleryClient.galleryServiceClient.fetchClipMetadata(accountId.value, clipId)
  }
}
