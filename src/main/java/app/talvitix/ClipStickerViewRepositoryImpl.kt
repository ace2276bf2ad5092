/*
 * Exposes one clip's sticker views as a Flow: asFlow re-emits the query whenever its tables
 * change, mapToList runs it on Dispatchers.Default, and wrapQueryFlow is applied to the resulting
 * stream last.
 */
package app.talvitix

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.clip2.ClipStickerQueries
import app.clip2.ClipStickerView
import app.migration.wrapQueryFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class ClipStickerViewRepositoryImpl(private val clipStickerViewQueries: ClipStickerQueries) : ClipStickerViewSource {

    override fun getStickerViewsForClip(clipId: String): Flow<List<ClipStickerView>> {
        return clipStickerViewQueries.getStickerViewsForClip(clipId).asFlow()
            .mapToList(Dispatchers.Default)
            .wrapQueryFlow()
    }
}
