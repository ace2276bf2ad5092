/*
 * Deletes an origin clip and its edit clips: it marks all their ids as deleted locally, then asks
 * the gallery service to delete the origin and, only if that succeeds, each edit clip, undoing the
 * local marks only when the origin call fails.
 */
package app.clip.sync

import app.common.Logger as AppLog
import app.clip2.ClipModel
import kotlinx.coroutines.flow.first

suspend fun optimisticallyDeleteOriginAndChildClips(
    tag: String,
    galleryServiceClient: GalleryServiceClient,
    dataStore: DeleteClipSyncerDatabases,
    token: String,
    originClipId: String
) {
    val clipRepository = dataStore.clipDatabaseTable
    val clips = clipRepository.getEditClips(originClipId).first()
    // Edit clip ids come first and the origin id last, so two edits give three ids.
    val clipIds = clips.map(ClipModel::id) + originClipId
    val deletedClips = dataStore.deletedClipDatabaseTable

    // Hide the clips locally before the server confirms the deletion
    deletedClips.insertDeletedClips(ArrayList(clipIds))

    AppLog.info(tag, "Deleting clips", "clips" to clipIds)

    // Debug clips only exist locally
    if (originClipId.contains("DEBUG_CLIP")) return

    try {
        galleryServiceClient.deleteClip(token, originClipId)
    } catch (e: Throwable) {
        // Undo the optimistic deletion
        deletedClips.deleteDeletedClips(clipIds)
        AppLog.error(tag, "Unable to delete Clip", e, "clipId" to originClipId)
        throw e
    }

    // A failing child is only logged, and its local deleted mark stays.
    for (clip in clips) {
        try {
            val clipId = clip.id
            galleryServiceClient.deleteClip(token, clipId)
        } catch (e: Throwable) {
            AppLog.error(tag, "Unable to delete ChildClip", e, "clipId" to clip.id)
        }
    }
}
