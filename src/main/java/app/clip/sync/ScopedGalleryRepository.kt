package app.clip.sync

import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource

/**
 * ScopedUserSource members are all forwarded to scopeDelegate through Kotlin class delegation.
 */
public class ScopedGalleryRepository(
    private val galleryServiceClient: GalleryServiceClient,
    scopeDelegate: ScopedUserDataImpl,
) : ScopedUserSource<GalleryDbContext> by scopeDelegate
