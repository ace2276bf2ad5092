/*
 * Deletes clips either with one batch request to the gallery service or with one
 * BulkDeleteCoroutine per clip. The batch path runs when the flag from enableBulkDeleteApiFlow is
 * on and no id contains DEBUG_CLIP. It adds each parent's edit clips, marks all ids in the
 * deleted-clips table, sends them, and removes the marks if the request fails. Both paths run
 * inside executeWith, which is given an action that throws UnScopedException.
 */
package app.clip.sync

import app.clientconfig.BulkDeleteApiEnabled
import app.sync.ClipId
import app.sync.ScopedUserSource
import app.sync.ScopedUserDataImpl
import app.common.debug
import app.common.warnWithCause
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import nv.BatchDeleteRequest

internal class BulkDeletionSyncer(
  internal val galleryServiceClient: GalleryServiceClient,
  private val enableBulkDeleteApiFlow: Flow<BulkDeleteApiEnabled>,
  scopeDelegate: ScopedUserDataImpl<DeleteClipSyncerDatabases>,
) : ScopedUserSource<DeleteClipSyncerDatabases> by scopeDelegate {
  private val TAG get() = syncTag()

  suspend fun deleteClips(clips: List<ClipId>) {
    // Debug clips never go through the batch delete API.
    if (enableBulkDeleteApiFlow.first().isEnabled && clips.none { "DEBUG_CLIP" in it.value }) {
      deleteClipsWithBatchDeleteApi(clips)
      return
    }
    executeWith(UnscopedDeleteClipAction) { userData ->
      val allJobs = clips.map { clipId ->
        launch(CoroutineName("deleteClip-$clipId")) {
          BulkDeleteCoroutine(listOf(clipId), this@BulkDeletionSyncer)(userData)
        }
      }
      // Returns only after every per-clip deletion job has completed.
      allJobs.joinAll()
    }
  }

  suspend fun deleteClipsWithBatchDeleteApi(clips: List<ClipId>) = executeWith(
    UnscopedDeleteClipSyncerAction,
  ) { userData ->
    val syncerDatabases = userData.data
    val accountId = userData.accountId.value
    // Duplicate parent ids collapse first, for example [a, a, b] becomes [a, b], before their edit
    // clips are looked up.
    val parentClipIds = clips.distinct().map { it.value }
    // Edit clips of every parent clip, followed by the parent clips themselves.
    val allClipIdsToDeleteIncludingSubentries = parentClipIds
      .flatMap { parentClipId ->
        syncerDatabases.clipDatabaseTable.getEditClips(parentClipId).first()
          .map { it.id }
      }
      .distinct() + parentClipIds

    // The ids are marked before the request is sent, and the failure branch below removes these
    // marks again.
    syncerDatabases.deletedClipDatabaseTable.insertDeletedClips(ArrayList(allClipIdsToDeleteIncludingSubentries))

    debug(TAG, "Deleting clips", "clips" to allClipIdsToDeleteIncludingSubentries)

    runCatching {
      galleryServiceClient.deleteClips(
        accountId = accountId,
        batchDeleteRequest = BatchDeleteRequest(allClipIdsToDeleteIncludingSubentries),
      )
    }.onFailure {
      syncerDatabases.deletedClipDatabaseTable.deleteDeletedClips(allClipIdsToDeleteIncludingSubentries)
      warnWithCause(TAG, "Unable to delete Clip", it, "clipId" to allClipIdsToDeleteIncludingSubentries)
      // Rethrows after the rollback and the log entry, so callers still see the failure.
      throw it
    }
  }
}
