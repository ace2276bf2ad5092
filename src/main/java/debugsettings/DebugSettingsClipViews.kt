package debugsettings

import app.auth.AccountId
import app.clip2.ClipGalleryView
import app.talvitix.ClipGalleryViewReader
import kotlinx.coroutines.flow.Flow

/*
 * The debug settings' clip lists in the forms their callers use: the clip views are read for the
 * user's AccountId, the clip states are asked of the view itself, and the feature names each list
 * without its "Flow" suffix.
 */

internal fun ClipGalleryViewReader.getClipGalleryViews(accountId: AccountId): Flow<List<ClipGalleryView>> =
    getClipGalleryViews(accountId.value)

internal fun ClipGalleryViewReader.getAllClipGalleryViews(accountId: AccountId): Flow<List<ClipGalleryView>> =
    getAllClipGalleryViews(accountId.value)

internal fun ClipGalleryViewReader.getActiveClipGalleryViews(
    accountId: AccountId,
    originView: Boolean,
): Flow<List<ClipGalleryView>> = getActiveClipGalleryViews(accountId.value, originView)

/** Whether the clip's upload has completed, as app.mapper.isCompleted says. */
internal fun ClipGalleryView.isCompleted(): Boolean = app.mapper.isCompleted(this)

/** Whether the clip is still unseen, as app.mapper.isUnset says. */
internal fun ClipGalleryView.isUnset(): Boolean = app.mapper.isUnset(this)

internal fun SyncStatusFlows.completedClips() = completedClipsFlow()

internal fun SyncStatusFlows.initializedClips() = initializedClipsFlow()

internal fun SyncStatusFlows.processingClips() = processingClipsFlow()

internal fun SyncStatusFlows.errorClips() = errorClipsFlow()

internal fun SyncStatusFlows.blockedClips() = blockedClipsFlow()

internal fun SyncStatusFlows.editedClipsCount() = editedClipsCountFlow()

internal fun SyncStatusFlows.favoriteClipsCount() = favoriteClipsCountFlow()

internal fun SyncStatusFlows.unseenClipsCount() = unviewedClipsCountFlow()
