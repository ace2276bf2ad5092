package app.sync

import app.clip2.ClipQueryProvider
import app.talvitix.ClipSessionStore

/**
 * Selects the sticker store the sticker syncer writes.
 */
internal object StickerRef : (ClipQueryProvider) -> ClipSessionStore {
    override fun invoke(queryProvider: ClipQueryProvider): ClipSessionStore = queryProvider.getTalviTixQueries()
}
