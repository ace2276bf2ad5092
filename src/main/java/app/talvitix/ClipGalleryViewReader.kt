/*
 * Declares per-account reads of clip gallery views and their count, each exposed as a Flow.
 */
package app.talvitix

import app.clip2.ClipGalleryView
import kotlinx.coroutines.flow.Flow

interface ClipGalleryViewReader {
    fun getClipGalleryViews(
        accountId: String,
    ): Flow<List<ClipGalleryView>>

    fun countClipGalleryViews(
        accountId: String,
    ): Flow<Long>

    fun getAllClipGalleryViews(
        accountId: String,
    ): Flow<List<ClipGalleryView>>

    /**
     * originView picks which kind of rows the implementation reads.
     */
    fun getActiveClipGalleryViews(
        accountId: String,
        originView: Boolean,
    ): Flow<List<ClipGalleryView>>
}
