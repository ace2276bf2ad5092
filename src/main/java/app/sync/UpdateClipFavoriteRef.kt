package app.sync

import app.clip.sync.ClipFavorite
import app.clip.sync.UpdateClipFavoriteSyncerImpl

/**
 * Sets one clip's favourite flag through the syncer, on the gallery service and then locally.
 */
internal class UpdateClipFavoriteRef(private val receiver: UpdateClipFavoriteSyncerImpl) : suspend (ClipFavorite) -> Unit {
    override suspend fun invoke(p1: ClipFavorite) {
        receiver.handle(p1)
    }
}
