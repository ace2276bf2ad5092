/*
 * Contract for reading a clip's sticker views as a stream of lists.
 */
package app.talvitix

import app.clip2.ClipStickerView
import kotlinx.coroutines.flow.Flow

interface ClipStickerViewSource {
    fun getStickerViewsForClip(clipId: String): Flow<List<ClipStickerView>>
}
