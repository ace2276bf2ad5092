/*
 * Pairs a gallery service client with a scoped user source whose members all forward to the given
 * delegate.
 */
package app.clip.sync

import app.talvitix.ClipRepository
import app.sync.ScopedUserSource
import app.sync.ScopedUserDataImpl

internal class ScopedGalleryClient(
    val galleryServiceClient: GalleryServiceClient,
    delegate: ScopedUserDataImpl<ClipRepository>,
) : ScopedUserSource<ClipRepository> by delegate
