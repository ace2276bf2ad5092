/*
 * Deletes a fixed list of clips one by one. Each clip goes to
 * optimisticallyDeleteOriginAndChildClips along with the syncer's tag, its gallery service client,
 * the scoped databases and the account id.
 */
package app.clip.sync

import app.sync.ClipId
import app.sync.UserData

internal class BulkDeleteCoroutine(
  private val clips: List<ClipId>,
  private val deletionSyncer: BulkDeletionSyncer,
) {
  suspend operator fun invoke(userData: UserData<DeleteClipSyncerDatabases>) {
    val databases = userData.data
    val accountId = userData.accountId.value
    // distinct() passes each id only once, in order of first appearance, even when the list
    // repeats it.
    val clipIterator = clips.distinct().iterator()
    while (clipIterator.hasNext()) {
      val clip = clipIterator.next()
      optimisticallyDeleteOriginAndChildClips(
        deletionSyncer.syncTag(),
        deletionSyncer.galleryServiceClient,
        databases,
        accountId,
        clip.value,
      )
    }
  }
}
