/*
 * Turns per-account clip gallery queries into flows of clip id lists and counts. The constructor
 * maps the scoped user data to account queries, and the class delegates ScopedUserSource to that
 * mapped scope, so each scopedFlow block gets the account id and query reader. Every method runs
 * one query, then filters, maps or counts its rows for each emission.
 */
package debugsettings

import app.clip.sync.UploadStatus
import app.clip.sync.isCompleted as isUploadCompleted
import app.talvitix.ClipGalleryViewReader
import app.clip2.ClipQueryProvider
import app.mapper.isCompleted
import app.mapper.isUnset
import app.sync.ClipId
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class DebugSettingsDataSourceUserScoped(
    scope: ScopedUserDataImpl<ClipQueryProvider>,
) : SyncStatusFlows, ScopedUserSource<ClipGalleryViewReader> by scope.map({ it.getAccountQueries() }) {

    // Uses getActiveClipGalleryViews with false as the second argument, like the processing,
    // edited, blocked, unviewed and favorite flows.
    override fun completedClipsFlow() = scopedFlow<List<ClipId>>(emptyList()) { userData ->
        userData.data.getActiveClipGalleryViews(userData.accountId, false).flatMapLatest { clips ->
            val clipIds = clips.filter { it.isCompleted() }
                .map { ClipId(it.clipId) }
            // flatMapLatest switches to a one-value flow each time the query emits, so each query
            // result yields one list.
            flowOf(clipIds)
        }
    }

    override fun initializedClipsFlow() = scopedFlow<List<ClipId>>(emptyList()) { userData ->
        userData.data.getClipGalleryViews(userData.accountId).flatMapLatest { clips ->
            val clipIds = clips.map { ClipId(it.clipId) }
            flowOf(clipIds)
        }
    }

    // A row with a null originUploadStatus is dropped, and a status with ordinal 5 is kept even
    // when it reports completed.
    override fun processingClipsFlow() = scopedFlow<List<ClipId>>(emptyList()) { userData ->
        userData.data.getActiveClipGalleryViews(userData.accountId, false).flatMapLatest { clips ->
            val clipIds = clips.filter { clip ->
                val status = clip.originUploadStatus
                // The first status never counts, the sixth always does, any other only while not yet completed
                status != null && status.ordinal != 0 && (status.ordinal == 5 || !status.isUploadCompleted())
            }
                .map { ClipId(it.clipId) }
            flowOf(clipIds)
        }
    }

    // Maps every row from getAllClipGalleryViews without filtering.
    override fun errorClipsFlow() = scopedFlow<List<ClipId>>(emptyList()) { userData ->
        userData.data.getAllClipGalleryViews(userData.accountId).flatMapLatest { clips ->
            val clipIds = clips.map { ClipId(it.clipId) }
            flowOf(clipIds)
        }
    }

    // A completed row counts only when clipId differs from originClipId, so a row whose two ids
    // match adds nothing.
    override fun editedClipsCountFlow() = scopedFlow(0) { userData ->
        userData.data.getActiveClipGalleryViews(userData.accountId, false).flatMapLatest { clips ->
            val count = clips.count { it.isCompleted() && it.clipId != it.originClipId }
            flowOf(count)
        }
    }

    override fun blockedClipsFlow() = scopedFlow<List<ClipId>>(emptyList()) { userData ->
        userData.data.getActiveClipGalleryViews(userData.accountId, false).flatMapLatest { clips ->
            val clipIds = clips.filter { it.originUploadStatus == UploadStatus.Blocked }
                .map { ClipId(it.clipId) }
            flowOf(clipIds)
        }
    }

    override fun unviewedClipsCountFlow() = scopedFlow(0) { userData ->
        userData.data.getActiveClipGalleryViews(userData.accountId, false).flatMapLatest { clips ->
            val count = clips.count { it.isCompleted() && it.isUnset() }
            flowOf(count)
        }
    }

    override fun favoriteClipsCountFlow() = scopedFlow(0) { userData ->
        userData.data.getActiveClipGalleryViews(userData.accountId, false).flatMapLatest { clips ->
            val count = clips.count { it.isCompleted() && it.favorite == true }
            flowOf(count)
        }
    }
}
