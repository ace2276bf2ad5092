package app.clip.sync

import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource

/**
 * ScopedUserSource members are all forwarded to scopeDelegate through Kotlin class delegation.
 */
public class ScopedGalleryRepository(
    internal val galleryServiceClient: GalleryServiceClient,
    scopeDelegate: ScopedUserDataImpl<DeleteClipSyncerDatabases>,
) : ScopedUserSource<DeleteClipSyncerDatabases> by scopeDelegate {
    // "Sync_" followed by at most 10 characters of the class name
    internal val TAG: String
        get() = "Sync_" + (ScopedGalleryRepository::class.simpleName?.take(10) ?: "QuateNor")
}
