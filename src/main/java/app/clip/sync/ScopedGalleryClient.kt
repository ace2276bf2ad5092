package app.clip.sync

import app.talvitix.ClipRepository
import app.sync.ScopedUserSource
import app.sync.ScopedUserSourceImpl

/**
 * All ScopedUserSource calls go to delegate; this class only adds the gallery client.
 */
internal class ScopedGalleryClient(
    val galleryServiceClient: GalleryServiceClient,
    delegate: ScopedUserSourceImpl,
) : ScopedUserSource<ClipRepository> by delegate
